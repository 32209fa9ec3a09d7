/*
 * Generic RecyclerView adapter: each holder inflates layoutId through DataBindingUtil, and each
 * bind sets the item at that position into the binding under variableId. Callers fill the public
 * items list and set clickListener directly; nothing here notifies the RecyclerView, so callers
 * must do that after changing items.
 */
package app.ruler.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows items through a data-bound layout: each item is set into its row's binding under
 * variableId, and a tap on a row goes to clickListener.
 */
public class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.Holder> {

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * The binding is kept so a rebind can set a new item without inflating again.
         */
        public final ViewDataBinding binding;

        public Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public final Context context;
    public final int variableId;
    public final int layoutId;
    public final List<T> items = new ArrayList<>();
    public View.OnClickListener clickListener;

    public ItemAdapter(Context context, int variableId, int layoutId) {
        this.context = context;
        this.variableId = variableId;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.setVariable(variableId, items.get(position));
        // Every row gets the same listener, set again on each bind, so a recycled row never keeps
        // a listener from earlier.
        holder.itemView.setOnClickListener(clickListener);
    }
}
