package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetec.csw.activity.MainActivity;
import com.fenvetec.csw.surfaceview.MainSurfaceView;
import com.fenvetec.zwh.nixgame.R;

public class MainBindingImpl extends MainBinding {

    /* Field */
    public long dirtyFlags = -1;
    public final FrameLayout rootLayout;

    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.surfaceView_main, 1);
    }

    public MainBindingImpl(DataBindingComponent bindingComponent, final View root) {
        // 2 slots: index 0 is the root FrameLayout, index 1 the surface view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, viewIds));
    }

    // bindings holds the views mapped by mapBindings(), indexed by binding id
    private MainBindingImpl(DataBindingComponent bindingComponent, final View root, Object[] bindings) {

        super(bindingComponent, root, 0, (MainSurfaceView) bindings[1]);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // 2 is the initial-bind bit; executeBindings() only clears flags, since no view depends on a variable.
        synchronized (this) { this.dirtyFlags = 2L; }
        requestRebind();
    }

    /* Invoke Method ~ Listener */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only variable id 4 is claimed; a value that is not a MainActivity throws
        // ClassCastException.
        if (4 != variableId) { return false; }

        // only the type is checked; nothing is bound to the activity
        MainActivity activity = (MainActivity) variable;
        return true;
    }

    /* Invoke Method ~ Binding */
    @Override
    public void executeBindings() {
        synchronized (this) { this.dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0L; }
    }
}
