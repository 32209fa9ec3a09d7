/*
 * Binds the selection layout, which has no variables. The constructor maps the six views into
 * slots 1 to 6, hands them to ChooseBinding, tags the root with this binding and sets one dirty
 * bit. executeBindings() clears that bit, and hasPendingBindings() reports it in the meantime.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetec.zwh.nixgame.R;

public class ChooseBindingImpl extends ChooseBinding {

    public long dirtyFlags = -1;
    public final FrameLayout rootLayout;

    /**
     * Six views map to slots 1 to 6; slot 0 is the root, hence the size 7 given to
     * mapBindings().
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.recyclerView, 1);
        viewIds.put(R.id.layout_choose, 2);
        viewIds.put(R.id.textView_chooseCount, 3);
        viewIds.put(R.id.btn_delete, 4);
        viewIds.put(R.id.btn_chooseAll, 5);
        viewIds.put(R.id.textView_null, 6);
    }

    public ChooseBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, viewIds));
    }

    // bindings holds the views mapped by mapBindings(), indexed by binding id
    private ChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // Arguments follow the parameter order of ChooseBinding, not slot order: slot 5 is
        // select-all, 4 is delete, 2 is the layout, 1 is the list, 3 is the count text and 6 is
        // the empty text.
        super(
                bindingComponent, root, 0,

        (Button) bindings[5],
                (Button) bindings[4],

        (RelativeLayout) bindings[2],

                (RecyclerView) bindings[1],

                (TextView) bindings[3],

                (TextView) bindings[6]
        );

        // Slot 0 is the root, and a root that is not a FrameLayout throws ClassCastException here.
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // Only one bit is used, and executeBindings() clears it without touching any view.
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0L; }
    }

    /**
     * No observable fields are registered, so field changes are never handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }
}
