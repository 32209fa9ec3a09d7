/*
 * Loads and places the toolbar icons and animates a sliding panel. All seven icons start stacked
 * at one point near the bottom-right corner. startSlide runs a 2 ms timer that moves six offsets
 * by different steps per tick, so the icons spread at different speeds. A forward slide runs until
 * slideProgress reaches 150 and marks the overlay as animating; a reverse slide runs back down to
 * 0 and clears the flag. The per-icon slide tasks change icon Y values and call startSlide when
 * they finish.
 */
package app.ruler.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ruler.config.RulerConfig;
import com.fenvetec.csw.surfaceview.MainSurfaceView;
import com.fenvetec.zwh.nixgame.R;

import java.util.Timer;
import java.util.TimerTask;

public class RulerOverlay {

    public int iconSize;
    public float settingX;
    public float settingY;
    public float saveX;
    public float saveY;
    public float recordX;
    public float recordY;
    public float calibrationX;
    public float calibrationY;
    public float unitX;
    public float unitY;
    public float infoX;
    public float infoY;
    public float reverseX;
    public float reverseY;
    /**
     * Y value each slide task snaps its icon to when it finishes; the constructor leaves it at its
     * default of 0.
     */
    public float restValue;
    public Bitmap settingIcon;
    public Bitmap saveIcon;
    public Bitmap recordIcon;
    public Bitmap calibrationIcon;
    public Bitmap unitIcon;
    public Bitmap infoIcon;
    public Bitmap reverseIcon;

    public Context context;
    public MainSurfaceView view;

    /**
     * Tick counter for startSlide: it rises to 150 on a forward slide and falls back to 0 on a
     * reverse slide.
     */
    public float slideProgress;
    public float offsetA;
    public float offsetB;
    public float offsetC;
    public float offsetD;
    public float offsetE;
    public float offsetF;

    /**
     * Set when a forward slide starts and cleared when a reverse slide ends; the slide tasks pass
     * it to startSlide to choose the direction.
     */
    public boolean animating;
    public Timer animTimer;
    /**
     * Tick counter shared with the slide tasks, which finish when it equals 10.
     */
    public int frameCount;

    public RulerOverlay(MainSurfaceView view) {
        super();
        this.view = view;
        this.context = view.getContext();

        // Example: rulerLength 1920 gives 96-pixel icons; save and record use iconSize/1.2 (80)
        // and info uses iconSize/1.4 (68).
        this.iconSize = (int) (RulerConfig.INSTANCE.rulerLength / 20);

        Resources res = this.context.getResources();

        this.settingIcon = BitmapFactory.decodeResource(res, R.drawable.setting);
        this.settingIcon = this.scaleToIconSize(this.settingIcon);

        this.saveIcon = BitmapFactory.decodeResource(res, R.drawable.save);
        this.saveIcon = this.scaleBitmap(this.saveIcon,
                (int) (this.iconSize / 1.2d),
                (int) (this.iconSize / 1.2d));

        this.recordIcon = BitmapFactory.decodeResource(res, R.drawable.record);
        this.recordIcon = this.scaleBitmap(this.recordIcon,
                (int) (this.iconSize / 1.2d),
                (int) (this.iconSize / 1.2d));

        // The unit icon shows the other unit: "cm" loads unit_inch, and any other value loads
        // unit_cm.
        this.unitIcon = BitmapFactory.decodeResource(res, "cm".equals(RulerConfig.INSTANCE.unit) ? R.drawable.unit_inch : R.drawable.unit_cm);
        this.unitIcon = this.scaleToIconSize(this.unitIcon);

        this.calibrationIcon = BitmapFactory.decodeResource(res, R.drawable.calibration);
        this.calibrationIcon = this.scaleToIconSize(this.calibrationIcon);

        this.infoIcon = BitmapFactory.decodeResource(res, R.drawable.info);
        this.infoIcon = this.scaleBitmap(infoIcon,
                (int) (this.iconSize / 1.4d),
                (int) (this.iconSize / 1.4d));

        this.reverseIcon = BitmapFactory.decodeResource(res, R.drawable.reverse);
        this.reverseIcon = this.scaleToIconSize(this.reverseIcon);

        // Example: length 1920 and height 1080 put every icon at x 1776, y 945.
        this.settingX = RulerConfig.INSTANCE.rulerLength / 20 * 18.5f;
        this.saveX = this.settingX;
        this.recordX = this.settingX;
        this.unitX = this.settingX;
        this.calibrationX = this.settingX;
        this.infoX = this.settingX;
        this.reverseX = this.settingX;

        this.settingY = RulerConfig.INSTANCE.rulerHeight / 20 * 17.5f;
        this.saveY = this.settingY;
        this.recordY = this.settingY;
        this.unitY = this.settingY;
        this.calibrationY = this.settingY;
        this.infoY = this.settingY;
        this.reverseY = this.settingY;

        this.slideProgress = 0;

        this.offsetA = 0;
        this.offsetB = 0;
        this.offsetC = 0;
        this.offsetD = 0;
        this.offsetE = 0;
        this.offsetF = 0;
        this.animating = false;
    }

    public final Bitmap scaleToIconSize(Bitmap bitmap) {
        return scaleBitmap(bitmap, iconSize, iconSize);
    }

    public final Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // Passing false turns off bilinear filtering when the bitmap is resized.
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

    public void startSlide(boolean reverse) {
        // Cancelling the old timer first keeps a single slide running. The local copy lets each
        // task cancel its own timer even after animTimer is replaced.
        if (animTimer != null) {
            animTimer.cancel();
        }
        final Timer slideTimer = animTimer = new Timer();
        TimerTask tsk;
        if (reverse) {
            // Reverse: on each tick the offsets grow by 1/1920 to 1/320 of rulerLength; at 1920,
            // offsetA gains 1 and offsetE gains 6. From 150 it takes 150 ticks; from 0 it runs one
            // tick and leaves slideProgress at -1.
            tsk = new TimerTask() {
                @Override
                public void run() {
                    RulerOverlay.this.slideProgress -= 1.0f;
                    RulerOverlay.this.offsetA += RulerConfig.INSTANCE.rulerLength / 1920;
                    RulerOverlay.this.offsetB += (RulerConfig.INSTANCE.rulerLength / 960);
                    RulerOverlay.this.offsetC += (RulerConfig.INSTANCE.rulerLength / 640);
                    RulerOverlay.this.offsetD += (RulerConfig.INSTANCE.rulerLength / 480);
                    RulerOverlay.this.offsetE += (RulerConfig.INSTANCE.rulerLength / 320);
                    RulerOverlay.this.offsetF += (RulerConfig.INSTANCE.rulerLength / 384);
                    if (RulerOverlay.this.slideProgress <= 0) {
                        RulerOverlay.this.animating = false;
                        slideTimer.cancel();
                    }
                }
            };
        } else {
            // Set at once and not cleared when the forward slide ends, so the next call from a
            // slide task passes true and runs the reverse branch.
            animating = true;
            tsk = new TimerTask() {
                @Override
                public void run() {
                    RulerOverlay.this.slideProgress += 1.0f;
                    RulerOverlay.this.offsetA -= RulerConfig.INSTANCE.rulerLength / 1920;
                    RulerOverlay.this.offsetB -= (RulerConfig.INSTANCE.rulerLength / 960);
                    RulerOverlay.this.offsetC -= (RulerConfig.INSTANCE.rulerLength / 640);
                    RulerOverlay.this.offsetD -= (RulerConfig.INSTANCE.rulerLength / 480);
                    RulerOverlay.this.offsetE -= (RulerConfig.INSTANCE.rulerLength / 320);
                    RulerOverlay.this.offsetF -= (RulerConfig.INSTANCE.rulerLength / 384);
                    // At 2 ms per tick, 150 ticks take about 300 ms; at length 1920, offsetE ends
                    // 900 lower.
                    if (RulerOverlay.this.slideProgress >= 150) {
                        slideTimer.cancel();
                    }
                }
            };
        }
        // Starts with no delay and repeats every 2 ms; the callbacks run on the timer's thread,
        // not the UI thread.
        animTimer.schedule(tsk, 0, 2);
    }
}
