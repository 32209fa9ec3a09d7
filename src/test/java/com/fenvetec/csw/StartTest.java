/*
 * Checks that starting the main activity binds its surface view and fills the shared RulerConfig
 * from the display. It covers the length and height in pixels, the pixels per millimetre and per
 * 1/32 inch taken from the display metrics, and cm as the unit.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.ruler.config.RulerConfig;

import com.fenvetec.csw.activity.MainActivity;
import com.fenvetec.csw.application.App;
import com.fenvetec.zwh.nixgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class StartTest {
    @Test
    public void mainScreenComesUpWithTheRulerSetFromTheDisplay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertSame(activity.findViewById(R.id.surfaceView_main), activity.binding.surfaceView);
        RulerConfig config = RulerConfig.INSTANCE;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // 960 by 540 dp at xhdpi's factor of 2 gives 1920 by 1080 px.
        assertEquals(1920, config.rulerLength, 0);
        assertEquals(1080, config.rulerHeight, 0);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics), config.pxPerMm, 1e-4);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1f / 32, metrics), config.pxPerInch32, 1e-4);
        assertEquals("cm", config.unit);
        // Month names are indexed from 0, as Calendar's months are, and each carries a trailing
        // space.
        assertEquals("Mar ", App.monthNames[2]);
    }
}
