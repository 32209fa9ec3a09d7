/*
 * Shows a unit picker offering centimetres and inches. onCreate binds the layout, limits the
 * NumberPicker to two values labelled with the unit strings, and routes value changes to a
 * ValueChangeListener built from this activity. It then hides the picker's selection divider by
 * reflection. Back sets result 100 before the default key handling.
 */
package com.fenvetec.csw.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;

import app.ruler.core.base.BaseActivity;
import app.databinding.CalibrationBinding;
import app.ruler.core.listener.ValueChangeListener;

import com.fenvetec.zwh.nixgame.R;

import java.lang.reflect.Field;

public class CalibrationActivity extends BaseActivity {
    /**
     * The chosen unit mode would be passed to this callback; the activity only holds the field,
     * and nothing here sets or calls it.
     */
    public interface CalibrationCallback {
        void onUnitChanged(int mode);
    }

    public CalibrationBinding binding;
    public CalibrationCallback unitListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_calibration);

        // The range 0..1 makes index 0 show centimetres and index 1 inches; setDisplayedValues
        // needs at least two entries for this range.
        binding.picker.setMaxValue(1);
        binding.picker.setMinValue(0);
        binding.picker.setValue(0);

        String[] units = new String[2];
        units[0]= getResources().getString(R.string.ruler_calibration_cm);
        units[1]= getResources().getString(R.string.ruler_calibration_inch);
        binding.picker.setDisplayedValues(units);

        binding.picker.setOnValueChangedListener(new ValueChangeListener(this));

        // Make the picker's selection divider transparent via reflection
        NumberPicker picker = binding.picker;
        int color = getResources().getColor(R.color.colorTrans);
        // getDeclaredFields sees only fields declared on NumberPicker itself; if none is named
        // mSelectionDivider, the loop ends and the divider stays as drawn.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(color));
                } catch (IllegalAccessException e) {
                    // On failure the stack trace is printed and the picker keeps its original
                    // divider.
                    e.printStackTrace();
                }
                break;
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            // Back still goes on to super, so the activity closes as usual with result 100.
            setResult(100);
        }
        return super.onKeyDown(keyCode, event);
    }

}
