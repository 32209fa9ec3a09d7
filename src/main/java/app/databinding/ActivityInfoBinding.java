/*
 * Abstract binding for the info screen that holds the header image, recycler view and toolbar as
 * final views, plus a changeable activity reference. The concrete subclass passes the mapped views
 * in through the constructor and reattaches the header click handler each time setActivity()
 * changes the activity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetec.csw.activity.InfoActivity;

public abstract class ActivityInfoBinding extends ViewDataBinding {

    /* Constructor */
    public ActivityInfoBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout layout_appbar, ImageView headerImage, RecyclerView recyclerView, Toolbar toolbar, TextView tv_title) {
        super(bindingComponent, root, localFieldCount);
        // headerImage receives the only click listener, set in
        // ActivityInfoBindingImpl.executeBindings() from activity.
        this.headerImage = headerImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /* Property */
    public final ImageView headerImage;
    public final Toolbar   toolbar;

    /**
     * Every view field is final and set once here; activity is the only field that changes after
     * construction.
     */
    public final RecyclerView recyclerView;
    /* Field Data Binding */
    public InfoActivity activity;

    /* Setter ** Invoke Method */
    public abstract void setActivity(InfoActivity activity);
}
