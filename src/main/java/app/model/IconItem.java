package app.model;

/**
 * Plain holder with no change notification; editing a field later marks no binding dirty.
 */
public class IconItem {

    ///  Bean Icon (icon, title, subtitle)
    public int      iconRes;

    public String   title;
    public String   subtitle;
}
