/*
 * Draws and moves the measuring line: a vertical line from the top edge down to a draggable knob,
 * with a white inner circle as a cursor. A touch that lands on the knob grabs it, and then line
 * and knob follow the finger freely; any other drag slides the whole line sideways by the finger's
 * movement. On release the position snaps to the nearest millimetre or 1/32 inch tick unless
 * calibrating, and getLabel turns the snapped position into text. All sizes are fractions of
 * RulerConfig.INSTANCE.rulerLength, so the config must be filled before construction.
 */
package app.ruler.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import app.ruler.config.RulerConfig;
import com.fenvetec.zwh.nixgame.R;

import java.util.Timer;
import java.util.TimerTask;

public class RulerDrawer {
    public float topX;
    public float bottomX;
    public float bottomY;
    public float knobX;
    public float knobY;
    public float knobRadius;
    public float cursorX;
    public float cursorY;
    public float cursorRadius;
    /**
     * Cursor radius at rest; the release animation grows the cursor back up to this value.
     */
    public final float restRadius;
    public boolean grabbed;
    public int lineColor;
    public float strokeWidth;
    /**
     * Static, so one flag is shared by every drawer; while it is set, an ungrabbed drag does not
     * move the line.
     */
    public static boolean locked;
    public boolean calibrating;
    /**
     * Drives the cursor shrink and grow animations; it is cancelled and replaced on each grab and
     * release.
     */
    public Timer timer;

    public float downX;

    public RulerDrawer(Activity activity, float topX, float bottomY) {
        this.topX = topX;
        this.bottomX = topX;
        this.bottomY = bottomY;

        this.knobX = topX;
        this.knobY = bottomY;
        // Example: rulerLength 1920 gives knobRadius 80, cursorRadius 80 - 16 = 64 and strokeWidth
        // 5.
        this.knobRadius = RulerConfig.INSTANCE.rulerLength / 24;

        this.cursorX = topX;
        this.cursorY = bottomY;
        this.cursorRadius = knobRadius - RulerConfig.INSTANCE.rulerLength / 120;
        this.restRadius = cursorRadius;

        this.lineColor = activity.getResources().getColor(R.color.colorPrimary);
        this.strokeWidth = RulerConfig.INSTANCE.rulerLength / 384;

        this.timer = new Timer();
        this.grabbed = false;
        this.calibrating = false;
        RulerDrawer.locked = false;
    }

    public void draw(Canvas canvas, Paint paint) {
        paint.setColor(lineColor);
        paint.setStrokeWidth(strokeWidth);
        // The line always starts at y 0, so only its bottom end follows the knob.
        canvas.drawLine(this.topX, 0.0f, this.bottomX, this.bottomY, paint);

        paint.setShadowLayer(RulerConfig.INSTANCE.rulerLength / 192, RulerConfig.INSTANCE.rulerLength / 384, RulerConfig.INSTANCE.rulerLength / 384, Color.GRAY);
        canvas.drawCircle(knobX, knobY, knobRadius, paint);

        // Clears the shadow on the shared paint so the white cursor is drawn flat on top of the
        // shadowed knob.
        paint.setShadowLayer(0, 0, 0, Color.WHITE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cursorX, cursorY, cursorRadius, paint);
    }

    /**
     * Rounds a position to the nearest tick. The unit "inch" uses 1/32-inch ticks; "cm" and any
     * other unit use millimetres. For "ruler_direction_left" the position is mirrored before and
     * after rounding, so ticks count from the right end. Example: pxPerMm 6.3 and x 100 give
     * round(15.87) = 16, so 100.8.
     */
    public final float snap(float topX) {
        if ("ruler_direction_left".equals(RulerConfig.INSTANCE.direction)) {
            topX = RulerConfig.INSTANCE.rulerLength - topX;
        }
        float scale = RulerConfig.INSTANCE.pxPerMm;
        if ("cm".equals(RulerConfig.INSTANCE.unit)) {
            scale = RulerConfig.INSTANCE.pxPerMm;
        } else if ("inch".equals(RulerConfig.INSTANCE.unit)) {
            scale = RulerConfig.INSTANCE.pxPerInch32;
        }
        topX = Math.round(topX / scale) * scale;
        if ("ruler_direction_left".equals(RulerConfig.INSTANCE.direction)) {
            topX = RulerConfig.INSTANCE.rulerLength - topX;
        }
        return topX;
    }

    public String getLabel() {
        float topX = this.snap(this.topX);
        // Mirrors the snapped position again, so the label shows the distance from the right end
        // for the left direction.
        if ("ruler_direction_left".equals(RulerConfig.INSTANCE.direction)) {
            topX = RulerConfig.INSTANCE.rulerLength - topX;
        }
        if ("cm".equals(RulerConfig.INSTANCE.unit)) {
            // Counts whole millimetres and shows centimetres; for example, 123 mm becomes
            // "12.3cm".
            int round = Math.round(topX / RulerConfig.INSTANCE.pxPerMm);
            return round / 10.0f + "cm";
        }
        if ("inch".equals(RulerConfig.INSTANCE.unit)) {
            // Splits the count of 1/32 ticks into whole inches and a remainder; for example, 75
            // ticks give 2 inches and 11/32.
            int round = Math.round(topX / RulerConfig.INSTANCE.inch32Scale);
            int inch = round / 32;
            int inch32 = round % 32;
            StringBuilder sb = new StringBuilder();
            // The whole-inch part is "0" only when both parts are zero and is blank when only a
            // fraction exists, so 11 ticks read as " 11/32" followed by the inch mark.
            sb.append(inch == 0 ? inch32 == 0 ? "0" : "" : inch).append(" ");
            if (inch32 != 0) {
                // reduce the fraction inch32/32 by the greatest common divisor
                int c;
                int inchMax = 32;
                if (inch32 < 32) {
                    c = inch32;
                } else {
                    c = 32;
                    inchMax = inch32;
                }
                // Euclid's algorithm on (32, inch32): for 12 the pairs go (32,12), (12,8), (8,4),
                // leaving c at 4 and the text 3/8; for 8 it stops at once and gives 1/4.
                while (true) {
                    if (inchMax % c == 0) {
                       break;
                    }
                    int r = inchMax % c;
                    inchMax = c;
                    c = r;
                }
                sb.append(inch32 / c).append("/").append((int) (32.0f / c));
            }
            sb.append("\"");
            return sb.toString();
        }
        // Any unit other than "cm" or "inch" gives an empty label.
        return "";
    }

    /**
     * Returns true for down, move and up and false for any other action. A grab starts on any
     * event within knobRadius horizontally and cursorRadius vertically of the knob centre, and
     * lasts until the up event.
     */
    public boolean handleTouch(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        if (Math.abs(knobX - e.getX()) <= knobRadius
                && Math.abs(knobY - e.getY()) <= cursorRadius) {
            if (!grabbed) {
                grabbed = true;
            }
        }

        if (grabbed && e.getAction() == MotionEvent.ACTION_DOWN) {
            // shrink the inner circle while the knob is held, stopping a restore that still runs
            timer.cancel();
            final Timer shrinkTimer = timer = new Timer();
            // Takes 1 off the radius every millisecond on the timer's own thread until it reaches
            // zero or below.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RulerDrawer.this.cursorRadius -= 1;
                    if (cursorRadius <= 0) {
                        shrinkTimer.cancel();
                    }
                }
            }, 0, 1);
            return true;
        } else if (grabbed && e.getAction() == MotionEvent.ACTION_MOVE) {
            // A position past the ruler's length is ignored, but the event still counts as
            // handled.
            if (x > RulerConfig.INSTANCE.rulerLength) {
                return true;
            }
            topX = x;
            bottomX = x;
            if (!calibrating) {
                // Outside calibration, the knob can move vertically anywhere above four fifths of
                // the height; for example, a height of 1000 allows y below 800.
                if (y < RulerConfig.INSTANCE.rulerHeight / 5 * 4) {
                    bottomY = y;
                }
            } else {
                // In calibration, the knob is held between height/8 plus height/2.7 (each
                // truncated) and four fifths of the height; a height of 1000 gives 125 + 370 = 495
                // up to 800. A y value outside this range keeps the previous bottomY.
                if (y > (int) (RulerConfig.INSTANCE.rulerHeight / 8) + (int) (RulerConfig.INSTANCE.rulerHeight / 2.7f)) {
                    if (y < RulerConfig.INSTANCE.rulerHeight / 5 * 4) {
                        bottomY = y;
                    }
                }
            }
            knobX = x;
            cursorX = x;
            // Knob and cursor follow the range-checked bottomY, not the raw touch y.
            knobY = bottomY;
            cursorY = knobY;
            return true;
        } else if (grabbed && e.getAction() == MotionEvent.ACTION_UP) {
            grabbed = false;
            if (!calibrating) {
                // During calibration the unsnapped pixel position is kept.
                topX = bottomX = knobX = cursorX = snap(topX);
            }
            timer.cancel();
            // grow the inner circle back to its resting size
            final Timer restoreTimer = timer = new Timer();
            restoreTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    RulerDrawer.this.cursorRadius += 1.0f;
                    if (cursorRadius >= restRadius) {
                        restoreTimer.cancel();
                    }
                }
            }, 0, 1);
            return true;
        } else if (!grabbed && e.getAction() == MotionEvent.ACTION_DOWN) {
            // Remembers where the touch started, so later moves shift the line by the finger's
            // delta instead of jumping to it.
            downX = x;
            return true;
        } else if (!grabbed && e.getAction() == MotionEvent.ACTION_MOVE) {
            if (locked) {
                return true;
            }
            float deltaX = x - downX;
            float newDownX = topX + deltaX;
            // The new position applies only strictly inside 0 to rulerLength; otherwise the line
            // keeps its old x.
            if (newDownX < RulerConfig.INSTANCE.rulerLength && newDownX > 0) {
                topX = newDownX;
            }
            bottomX = topX;
            knobX = topX;
            // The cursor leans a tenth of the knob radius toward the drag direction; with
            // knobRadius 80 it sits 8 left of the line when dragging left. A zero delta leaves it
            // where it is.
            if (deltaX < 0) {
                if (cursorX - (topX - knobRadius) > 5) {
                    cursorX = topX - knobRadius / 10;
                }
            } else if (deltaX > 0) {
                if (topX + knobRadius - cursorX > 5) {
                    cursorX = knobRadius / 10 + topX;
                }
            }
            // Updating downX on each move makes the next delta relative to this event rather than
            // to the first touch.
            downX = x;
            return true;
        } else if (!grabbed && e.getAction() == MotionEvent.ACTION_UP) {
            if (!calibrating) {
                topX = bottomX = knobX = cursorX = snap(topX);
            }
            // Recentres the cursor on the knob, undoing the drag lean, in calibration as well.
            cursorX = knobX;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves the line, knob and cursor to a new spot without touching the radii, the grab state or
     * the timer.
     */
    public void reset(float topX, float bottomY) {
        this.topX = topX;
        this.bottomX = topX;
        this.bottomY = bottomY;

        this.knobX = topX;
        this.knobY = bottomY;

        this.cursorX = topX;
        this.cursorY = bottomY;
    }
}
