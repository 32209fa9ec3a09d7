// Stand-in for androidx.appcompat.widget.Toolbar (members under their minified names): lays its
// children out in a row between its content insets D, which d() creates (16dp each side).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class Toolbar extends ViewGroup {
    public RtlSpacingHelper D;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void d() {
        if (D == null) {
            D = new RtlSpacingHelper();
            int inset = (int) (16 * getResources().getDisplayMetrics().density);
            D.a = D.b = D.e = D.f = inset;
            D.h = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        d();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int left = width - D.a - D.b;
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
        int x = D.a;
        int end = r - l - D.b;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int top = (b - t - child.getMeasuredHeight()) / 2;
            int right = Math.min(end, x + child.getMeasuredWidth());
            child.layout(x, top, right, top + child.getMeasuredHeight());
            x = right;
        }
    }
}
