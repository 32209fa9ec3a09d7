/*
 * Drives the main ruler screen with synthetic touches and back keys. It checks the reading, its
 * label in centimetres or inches, and how the setting menu fans out and folds. The static helpers
 * open the menu and tap one of its icons, and RecordTest reuses openMenu. Each test gets a fresh
 * activity from start(), but RulerConfig.INSTANCE is one shared object that several tests change
 * through its setters.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import app.ruler.config.RulerConfig;
import app.ruler.view.RulerDrawer;
import app.ruler.view.RulerOverlay;

import com.fenvetec.csw.activity.MainActivity;
import com.fenvetec.csw.surfaceview.MainSurfaceView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.ToDoubleFunction;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    private MainActivity activity;
    private MainSurfaceView surface;
    private RulerOverlay menu;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        surface = activity.binding.surfaceView;
        menu = surface.state;
    }

    /** Opens the menu with a tap on the setting icon and waits until it has fanned out. */
    static void openMenu(MainSurfaceView surface) throws InterruptedException {
        RulerOverlay menu = surface.state;
        Touch.tap(surface, menu.settingX + 10, menu.settingY + 10);
        // The fan-out moves on while this thread sleeps, so the helper polls slideProgress. The
        // menu can still be animating when the helper returns.
        Touch.waitFor(() -> menu.slideProgress >= 150);
    }

    /** Starts the app, taps the menu icon at the given offset and gives the intent that it started for screen. */
    static Intent startedByIcon(Class<?> screen, ToDoubleFunction<RulerOverlay> offset) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RulerOverlay menu = main.binding.surfaceView.state;
        openMenu(main.binding.surfaceView);
        Touch.tap(main.binding.surfaceView, menu.settingX + (float) offset.applyAsDouble(menu) + 10, menu.settingY + 10);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /**
     * Sends both halves of a key press, because the platform Activity runs its back handling on
     * the up of a tracked back key.
     */
    private void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void dragGivesTheSnappedReading() {
        RulerDrawer drawer = surface.drawer;
        Touch.drag(surface, drawer.knobX, drawer.knobY, 500, drawer.knobY);

        float mm = RulerConfig.INSTANCE.pxPerMm;
        // The reading snaps to whole millimetres. With pxPerMm 12, 500 / 12 is 41.67, which rounds
        // to 42, so topX is 504 and the label is 4.2cm.
        assertEquals(Math.round(500 / mm) * mm, drawer.topX, 1e-3);
        assertEquals(Math.round(500 / mm) / 10.0f + "cm", drawer.getLabel());
    }

    @Test
    public void backFoldsTheOpenMenuThenLeaves() throws InterruptedException {
        openMenu(surface);
        assertTrue(menu.animating);

        back();
        // The first back only folds the open menu. The second back, with the menu folded to 0,
        // finishes the activity.
        assertFalse(activity.isFinishing());
        Touch.waitFor(() -> !menu.animating);
        assertEquals(0, menu.slideProgress, 0);

        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unitIconFlipsUnitReadingAndIcon() throws InterruptedException {
        openMenu(surface);
        Touch.tap(surface, menu.settingX + menu.offsetD + 10, menu.unitY + 10);

        assertEquals("inch", RulerConfig.INSTANCE.unit);
        // Integer division keeps whole inches only, so the expected text has no fraction and ends
        // in a space and a quote, the form the zero reading takes in
        // inchReadingsReduceTheFraction.
        assertEquals(Math.round(surface.drawer.topX / RulerConfig.INSTANCE.pxPerInch32) / 32 + " \"", surface.drawer.getLabel());
        assertEquals(0xFFEF6C00, menu.unitIcon.getPixel(menu.iconSize / 2, menu.iconSize / 8));
        Touch.waitFor(() -> !menu.animating);
        assertEquals(menu.settingY, menu.unitY, 0);
    }

    @Test
    public void reverseIconCountsFromTheOtherEdge() throws InterruptedException {
        surface.drawer.reset(500, surface.drawer.bottomY);
        openMenu(surface);
        Touch.tap(surface, menu.settingX + menu.offsetF + 10, menu.reverseY + 10);

        assertEquals("ruler_direction_left", RulerConfig.INSTANCE.direction);
        float mm = RulerConfig.INSTANCE.pxPerMm;
        // The reading counts from the 1920 px far edge. With pxPerMm 12, 1420 / 12 rounds to 118,
        // giving 11.8cm.
        assertEquals(Math.round((1920 - 500) / mm) / 10.0f + "cm", surface.drawer.getLabel());
    }

    @Test
    public void inchReadingsReduceTheFraction() {
        RulerConfig.INSTANCE.setUnit("inch").setInch32Scale(10).setPxPerInch32(10);
        RulerDrawer drawer = surface.drawer;

        // At 10 px per 1/32 inch, 400 px is 40/32, shown reduced as 1 1/4. 50 px is 5/32, shown
        // with no whole part. 0 px shows 0 with a space before the quote.
        drawer.reset(400, drawer.bottomY);
        assertEquals("1 1/4\"", drawer.getLabel());
        drawer.reset(50, drawer.bottomY);
        assertEquals(" 5/32\"", drawer.getLabel());
        drawer.reset(0, drawer.bottomY);
        assertEquals("0 \"", drawer.getLabel());
    }

    @Test
    public void snapCountsFromTheZeroEdgeInBothDirections() {
        RulerConfig.INSTANCE.setPxPerMm(10).setRulerLength(1925);

        // From the left edge, 123 px is 12.3 mm, which snaps to 12 mm, or 120 px. Counted from the
        // 1925 px far edge it is 1802 px, which snaps to 1800, and that lies 125 px from the left.
        assertEquals(120, surface.drawer.snap(123), 0);
        RulerConfig.INSTANCE.setDirection("ruler_direction_left");
        assertEquals(125, surface.drawer.snap(123), 0);
    }
}
