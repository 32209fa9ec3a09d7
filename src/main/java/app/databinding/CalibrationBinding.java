/*
 * Abstract binding for the calibration screen that keeps its number picker as a final field. The
 * concrete subclass supplies the picker and the surface view from the inflated layout.
 */
package app.databinding;

import android.view.View;
import android.widget.NumberPicker;

import androidx.databinding.ViewDataBinding;

import com.fenvetec.csw.surfaceview.CalibrationSurfaceView;

public abstract class CalibrationBinding extends ViewDataBinding {

    public CalibrationBinding(Object bindingComponent, View root, int localFieldCount, NumberPicker picker, CalibrationSurfaceView surfaceView) {
        super(bindingComponent, root, localFieldCount);
        this.picker = picker;
    }

    /* Field */
    public final NumberPicker picker;
}
