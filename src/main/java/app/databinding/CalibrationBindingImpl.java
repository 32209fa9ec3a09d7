/*
 * Binds the calibration layout without any variables. The constructor maps the surface view and
 * number picker into binding slots, tags the root with this binding and sets one dirty bit.
 * executeBindings() only clears that bit, so hasPendingBindings() is true from construction until
 * the first execution.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetec.csw.surfaceview.CalibrationSurfaceView;
import com.fenvetec.zwh.nixgame.R;

public class CalibrationBindingImpl extends CalibrationBinding {

    /* Property Field */
    public long dirtyFlags = -1;
    public final FrameLayout rootLayout;

    /**
     * Surface view goes to slot 1 and the picker to slot 2; slot 0 is the root, so mapBindings()
     * is given size 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.surfaceVie_calibration, 1);
        viewIds.put(R.id.np_calibration, 2);
    }

    public CalibrationBindingImpl(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, viewIds));
    }

    // bindings holds the views mapped by mapBindings(), indexed by binding id
    private CalibrationBindingImpl(DataBindingComponent bindingComponent, final View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NumberPicker) bindings[2], (CalibrationSurfaceView) bindings[1]);

        // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // With no variables to bind, bit 1 only keeps hasPendingBindings() true until
        // executeBindings() clears it.
        synchronized (this) { dirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) { dirtyFlags = 0; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return this.dirtyFlags != 0L; }
    }

    /**
     * No observable fields are registered (local field count 0), so no change is ever reported.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    public boolean setVariable(int variableId, Object variable) { return true; }
}
