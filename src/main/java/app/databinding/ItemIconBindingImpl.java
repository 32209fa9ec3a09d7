/*
 * Shows one IconItem in a list row: its image resource, title and subtitle. setVariable() with id
 * 2 stores the item, sets dirty bit 0x1 and requests a rebind, and the constructor starts with bit
 * 0x2. executeBindings() takes and clears the flags under the lock, reads the item's three fields
 * once and writes all three views. A null item leaves resource 0 and null texts, which blanks the
 * row.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.IconItem;

import com.fenvetec.zwh.nixgame.R;

public class ItemIconBindingImpl extends ItemIconBinding {

    /* Field */
    public long dirtyFlags = -1;
    public final RelativeLayout layout_content;
    public final TextView textView_subtitle;
    public final TextView textView_title;
    
	public ItemIconBindingImpl(DataBindingComponent bindingComponent, View root) {
		// With no id map, mapBindings() collects only tagged views, into four slots: root 0, icon
		// 1, title 2, subtitle 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null));
	}

	// bindings holds the views mapped by mapBindings(), indexed by binding id
	private ItemIconBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1]);
		// Once the views are captured, their binding tags are cleared.
		this.iconView.setTag(null);
		this.layout_content = (RelativeLayout) bindings[0];
		this.layout_content.setTag(null);
		this.textView_title = (TextView) bindings[2];
		this.textView_title.setTag(null);
		this.textView_subtitle = (TextView) bindings[3];
		this.textView_subtitle.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// 0x2 is the initial bind and setVariable() sets 0x1; executeBindings() redraws all three
		// views for either bit.
		synchronized (this) { dirtyFlags = 0x2L; }
		requestRebind();
	}

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // These defaults remain when the item is null: resource 0 for the image and null for both
        // texts.
        int iconRes = 0;
        IconItem icon = this.icon;
        String iconTitle = null;
        String iconSubTitle = null;
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (icon != null) {
                iconTitle = icon.title;
                iconRes = icon.iconRes;
                iconSubTitle = icon.subtitle;
            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // setImageResource(0) clears the image, so a null item shows no icon.
            this.iconView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.textView_title, iconTitle);
            TextViewBindingAdapter.setText(this.textView_subtitle, iconSubTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0; }
    }

    /**
     * IconItem fields are not observed; edits show only after setVariable() sets the icon again,
     * even the same object.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, final Object icon) {
        boolean ret = true;
        // Only id 2 is accepted, and other ids return false. A non-null value that is not an
        // IconItem throws ClassCastException.
        if (2 == variableId) {
            this.icon = (IconItem) icon;
            synchronized (this) { dirtyFlags |= 0x1L; }
            notifyPropertyChanged(2); requestRebind();
        } else { ret = false; }
        return ret;
    }
}
