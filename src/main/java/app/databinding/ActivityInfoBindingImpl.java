/*
 * Connects the inflated info layout to an InfoActivity so that taps on the header image reach the
 * activity's onClick(). setActivity() stores the activity, sets dirty bit 0x1 and requests a
 * rebind, and the constructor starts with bit 0x2. executeBindings() then takes the flags under
 * the lock and clears them. It also points one reused ClickHandler at the current activity and
 * sets that handler on the header image. The dirtyFlags field is read and written only inside
 * synchronized blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvetec.csw.activity.InfoActivity;
import com.fenvetec.zwh.nixgame.R;

public class ActivityInfoBindingImpl extends ActivityInfoBinding {

    /* Property Field */
    public long dirtyFlags = -1;

    /**
     * Kept across passes so executeBindings() reuses one handler instance.
     */
    public ClickHandler clickHandler;
    public final LinearLayout rootLayout;

    /**
     * Maps layout ids to binding slots 2 to 5, so mapBindings() fills an array of size 6 whose
     * slot 0 is the root and slot 1 the header image.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.abl_homePage, 2);
        viewIds.put(R.id.tb_info, 3);
        viewIds.put(R.id.tv_title, 4);
        viewIds.put(R.id.rv_info, 5);
    }

    public ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, viewIds));
    }

    // bindings holds the views mapped by mapBindings(), indexed by binding id
    private ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ImageView) bindings[1], (RecyclerView) bindings[5], (Toolbar) bindings[3], (TextView) bindings[4]);

        this.headerImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the data binding library can find the existing
        // binding for that view.
        root.setTag(R.id.dataBinding, this);
        // 0x2 marks the initial bind and setActivity sets 0x1; executeBindings() reattaches the header
        // listener for either bit (mask 0x3).
        synchronized (this) { this.dirtyFlags = 2L; }
        requestRebind();
    }

    /* Listener */
    public static class ClickHandler implements View.OnClickListener {
        public InfoActivity activity;

        @Override
        public void onClick(View v) {
            // activity is assigned in executeBindings() before the handler is registered, so it is
            // set when a click arrives.
            this.activity.onClick(v);
        }
    }

    /* Invoke Method */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 1 is handled, and any other id returns false. A non-null value that is
        // not an InfoActivity throws ClassCastException on the cast below.
        if (1 != variableId) {
            return false;
        }

        this.setActivity((InfoActivity) variable);
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        InfoActivity activity = this.activity;
        ClickHandler listener = null;

        // Bit 0x1 from setActivity() or bit 0x2 from construction passes this test; for example,
        // flags 0x2 with activity still null leave listener null.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            if (activity != null) {
                // reuse one click handler and point it at the current activity
                listener = this.clickHandler;
                if (listener == null) {
                    listener = new ClickHandler();
                    this.clickHandler = listener;
                }

                listener.activity = activity;

            }
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // With a null activity the listener stays null, so this removes any earlier click
            // handler from the header image.
            this.headerImage.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a change is recorded that executeBindings() has not yet applied.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The binding registers no observable fields (local field count 0), so there is never a
        // field change to report.
        return false;
    }

    @Override
    public void setActivity(final InfoActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Bit 0x1 is set before requestRebind(), so the next executeBindings() refreshes the
        // header listener.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
