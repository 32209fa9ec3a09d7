// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: items in spanCount
// columns.
package androidx.recyclerview.widget;

/**
 * Keeps only the column count and ignores orientation, unlike the library.
 */
public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    private int spanCount;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        this.spanCount = spanCount;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        if (recyclerView != null) {
            recyclerView.requestLayout();
        }
    }

    @Override
    int columns() {
        return spanCount;
    }
}
