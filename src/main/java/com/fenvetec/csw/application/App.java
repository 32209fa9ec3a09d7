package com.fenvetec.csw.application;

import android.app.Application;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.ruler.config.RulerConfig;
import app.ruler.storage.PreferenceHelper;

import com.fenvetec.zwh.nixgame.R;

/**
 * Sets the ruler up from the display, and from a saved calibration where there is one.
 */
public class App extends Application {
    /** Language code of the records screen, for example "zh". */
    public static String language;
    /** Month names for record times, January first. */
    public static String[] monthNames;

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        PreferenceHelper preferences = PreferenceHelper.getInstance(this);
        float size1mm = preferences.getFloat("size_1mm", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics));
        float size1_32inch = preferences.getFloat("size1_32inch", TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1f / 32f, metrics));
        float size1px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, metrics);

        RulerConfig.INSTANCE
                .setRulerLength(Math.max(metrics.widthPixels, metrics.heightPixels))
                .setRulerHeight(Math.min(metrics.widthPixels, metrics.heightPixels))
                .setSizeMm(size1mm)
                .setPxPerMm(size1mm / size1px)
                .setInch32Scale(size1_32inch)
                .setPxPerInch32(size1_32inch / size1px)
                .setUnit("cm")
                .setDirection("ruler_direction_right");

        monthNames = getResources().getStringArray(R.array.month_names);
    }
}
