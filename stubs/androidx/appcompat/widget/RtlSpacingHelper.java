// Stand-in for appcompat's RtlSpacingHelper (fields under their minified names): a toolbar's
// content insets. a and b are the left and right insets in use, e and f the explicit ones, h
// whether start and end are relative.
package androidx.appcompat.widget;

public class RtlSpacingHelper {
    public int a;
    public int b;
    public int e;
    public int f;
    public boolean h;
}
