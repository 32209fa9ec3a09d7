// Stand-in for androidx.appcompat.widget.Toolbar: lays its children out in a row between its
// content insets, which ensureContentInsets() creates (16dp each side).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Toolbar extends ViewGroup {
    public RtlSpacingHelper contentInsets;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void ensureContentInsets() {
        if (contentInsets == null) {
            contentInsets = new RtlSpacingHelper();
            // This stub fixes every inset at 16dp and passes attrs only to ViewGroup. The library
            // Toolbar reads contentInsetStart and contentInsetEnd from its attributes instead.
            int inset = (int) (16 * getResources().getDisplayMetrics().density);
            contentInsets.left = contentInsets.right = contentInsets.explicitLeft = contentInsets.explicitRight = inset;
            contentInsets.isRelative = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ensureContentInsets();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int left = width - contentInsets.left - contentInsets.right;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(Math.max(0, left), MeasureSpec.AT_MOST), 0, params.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, params.height));
            left -= child.getMeasuredWidth();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = contentInsets.left;
        int end = r - l - contentInsets.right;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = (b - t - child.getMeasuredHeight()) / 2;
            int right = Math.min(end, x + child.getMeasuredWidth());
            child.layout(x, top, right, top + child.getMeasuredHeight());
            x = right;
        }
    }
}
