// Stand-in for appcompat's RtlSpacingHelper: a toolbar's content insets, the left and right ones
// in use, the explicit ones, and whether start and end are relative.
package androidx.appcompat.widget;

public class RtlSpacingHelper {
    public int left;
    public int right;
    public int explicitLeft;
    public int explicitRight;
    public boolean isRelative;
}
