// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: one column of items.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }

    @Override
    int columns() {
        return 1;
    }
}
