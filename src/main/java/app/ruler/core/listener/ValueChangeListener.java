package app.ruler.core.listener;

import android.widget.NumberPicker;

import com.fenvetec.csw.activity.CalibrationActivity;

/**
 * Hands the picker's new unit (0 cm, 1 inch) to the activity's calibration surface.
 */
public class ValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final CalibrationActivity activity;

    public ValueChangeListener(CalibrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.unitListener.onUnitChanged(newVal);
    }
}
