package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.model.IconItem;

public abstract class ItemIconBinding extends ViewDataBinding {

    /* Constructor */
    public ItemIconBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView_icon) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = imageView_icon;
    }

    /* Property */
    public final ImageView iconView;

    /**
     * Set through ItemIconBindingImpl.setVariable() with variable id 2; assigning it directly marks
     * nothing dirty.
     */
    public IconItem icon;
}
