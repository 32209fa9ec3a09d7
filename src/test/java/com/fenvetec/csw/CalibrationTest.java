/*
 * Robolectric tests of the calibration screen, built from the intent MainScreenTest.startedByIcon
 * returns for the icon at offsetC. Touch helpers drag the line and tap the surface's buttons, the
 * dialog is answered with OK, and then RulerConfig, the saved preferences and the main screen's
 * reading are checked.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.widget.NumberPicker;

import app.ruler.config.RulerConfig;
import app.ruler.storage.PreferenceHelper;

import com.fenvetec.csw.activity.CalibrationActivity;
import com.fenvetec.csw.activity.MainActivity;
import com.fenvetec.csw.application.App;
import com.fenvetec.csw.surfaceview.CalibrationSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class CalibrationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CalibrationActivity activity;
    private CalibrationSurfaceView surface;

    @Before
    public void start() throws InterruptedException {
        activity = Robolectric.buildActivity(CalibrationActivity.class, MainScreenTest.startedByIcon(CalibrationActivity.class, menu -> menu.offsetC)).setup().get();
        surface = activity.findViewById(com.fenvetec.zwh.nixgame.R.id.surfaceVie_calibration);
    }

    /** Taps a button of the surface and answers its dialog with OK. */
    private void confirm(float x, float y) {
        Touch.tap(surface, x, y);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs work the dialog click posted before the asserts read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void saveLineAt300() {
        // Drags the knob sideways to x = 300, keeping its y.
        Touch.drag(surface, surface.drawer.knobX, surface.drawer.knobY, 300, surface.drawer.knobY);
        confirm(surface.saveButton.centerX(), surface.saveButton.centerY());
    }

    @Test
    public void pickerPutsTheSurfaceInInchMode() throws Exception {
        NumberPicker picker = activity.binding.picker;
        Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        ((NumberPicker.OnValueChangeListener) listener.get(picker)).onValueChange(picker, 0, 1);

        assertEquals(1, surface.mode);
        assertEquals(RulerConfig.INSTANCE.inch32Scale * 32, surface.drawer.topX, 1e-3);
    }

    @Test
    public void savingTheLineAt300In30mmModeGives10PxPerMm() {
        saveLineAt300();

        // In 30 mm mode a line at 300 px spans 30 mm: 300 / 30 = 10 px per mm, and pxPerMm equals
        // it because one px converts to 1.
        assertEquals(10, RulerConfig.INSTANCE.sizeMm, 1e-4);
        assertEquals(10, RulerConfig.INSTANCE.pxPerMm, 1e-4);
        // The 1/32 inch size comes from the same calibration: 10 px/mm × 25.4 mm / 32 = 7.9375.
        assertEquals(7.9375f, RulerConfig.INSTANCE.inch32Scale, 1e-4);
        // Stored under size_1mm, the key App.onCreate reads at start.
        assertEquals(10, PreferenceHelper.getInstance(context).getFloat("size_1mm", 0), 1e-4);
    }

    @Test
    public void defaultRestoresTheDisplaySizesInInchMode() {
        saveLineAt300();
        // The default button is confirmed after a save, so the stored values really have to change
        // back.
        confirm(surface.defaultButton.centerX(), surface.defaultButton.centerY());

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        assertEquals(1, activity.binding.picker.getValue());
        assertEquals(1, surface.mode);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics), RulerConfig.INSTANCE.pxPerMm, 1e-4);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1f / 32, metrics),
                PreferenceHelper.getInstance(context).getFloat("size1_32inch", 0), 1e-4);
    }

    @Test
    public void mainReadingFollowsASavedCalibrationAlsoAfterARestart() {
        saveLineAt300();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the line at x 960 and 10 px per mm, 960 / 10 = 96 mm, shown as "9.6cm".
        main.binding.surfaceView.drawer.reset(960, 540);
        assertEquals("9.6cm", main.binding.surfaceView.drawer.getLabel());

        // pxPerMm is spoiled and App.onCreate run again as a restart would; the reading returns to
        // 9.6cm only if the saved size_1mm is read back.
        RulerConfig.INSTANCE.setPxPerMm(1);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        assertEquals("9.6cm", main.binding.surfaceView.drawer.getLabel());
    }

    @Test
    public void backSetsResult100() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key is expected to leave result code 100 on the calibration activity.
        assertEquals(100, shadowOf(activity).getResultCode());
    }
}
