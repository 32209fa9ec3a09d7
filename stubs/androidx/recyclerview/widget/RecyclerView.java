// Stand-in for androidx.recyclerview.widget.RecyclerView: makes and binds a view for every item of
// its adapter when it is laid out, and places them in its layout manager's columns.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * After each data change, measuring creates and binds a fresh view for every adapter item, unlike
 * the library, which recycles views. Layout then places each child in the currently shortest
 * column.
 */
public class RecyclerView extends ViewGroup {

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        /** Tells the list that the data changed. */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.dataChanged();
            }
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            // Rebuilds the whole list here; the library removes only the given range and can
            // animate it.
            notifyDataSetChanged();
        }

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract int columns();
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private boolean stale;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        dataChanged();
    }

    void dataChanged() {
        stale = true;
        requestLayout();
    }

    private int columns() {
        return layoutManager == null ? 1 : Math.max(1, layoutManager.columns());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (stale && adapter != null) {
            stale = false;
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Always asks for view type 0, where the library passes the adapter's
                // getItemViewType for the position.
                ViewHolder holder = adapter.onCreateViewHolder(this, 0);
                adapter.onBindViewHolder(holder, i);
                LayoutParams params = holder.itemView.getLayoutParams();
                addViewInLayout(holder.itemView, -1, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(width / columns(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, MeasureSpec.getSize(heightMeasureSpec));
    }

    /** Each item goes into the column that is shortest so far. */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int[] heights = new int[columns()];
        int columnWidth = (r - l) / heights.length;
        for (int i = 0; i < getChildCount(); i++) {
            int column = 0;
            for (int c = 1; c < heights.length; c++) {
                if (heights[c] < heights[column]) {
                    column = c;
                }
            }
            View child = getChildAt(i);
            child.layout(column * columnWidth, heights[column], (column + 1) * columnWidth, heights[column] + child.getMeasuredHeight());
            heights[column] += child.getMeasuredHeight();
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
