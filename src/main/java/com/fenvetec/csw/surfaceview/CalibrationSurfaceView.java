/*
 * Draws a RulerDrawer in calibrating mode plus save and default buttons in the bottom right
 * corner. The constructor registers the view as the CalibrationActivity's unitListener, so a
 * picker change arrives in onUnitChanged and resets the line. A touch that goes down on a button
 * opens a confirmation dialog whose listeners receive this view; every other touch goes to the
 * drawer.
 */
package com.fenvetec.csw.surfaceview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import app.ruler.config.RulerConfig;
import app.ruler.view.CancelClickListener;
import app.ruler.view.NoopClickListener;
import app.ruler.view.RulerDrawer;
import app.ruler.view.SaveClickListener;
import app.ruler.view.UnitDefaultClickListener;

import com.fenvetec.csw.activity.CalibrationActivity;
import com.fenvetec.zwh.nixgame.R;

/**
 * Calibration surface: the user drags the line to 30 mm (mode 0) or one inch (mode 1) of a real
 * ruler, then saves. The line does not snap here.
 */
public class CalibrationSurfaceView extends DrawingSurfaceView implements CalibrationActivity.CalibrationCallback {
    public RulerDrawer drawer;
    public int mode;
    public final RectF saveButton;
    public final RectF defaultButton;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Set while a touch that went down on a button lasts; such a touch does not reach the drawer. */
    public boolean onButton;

    public CalibrationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be the CalibrationActivity. The line starts at 30 mm in the current
        // calibration, and the second value is rulerHeight / 1.5.
        drawer = new RulerDrawer((Activity) context, getSize1mm() * 30, RulerConfig.INSTANCE.rulerHeight / 1.5f);
        drawer.calibrating = true;
        float length = RulerConfig.INSTANCE.rulerLength;
        float height = RulerConfig.INSTANCE.rulerHeight;
        // Buttons are fractions of the ruler size. Example: length 1920 and height 1080 put save
        // at x 1152 to 1440 and y 918 to 1047.6.
        saveButton = new RectF(length * 0.6f, height * 0.85f, length * 0.75f, height * 0.97f);
        defaultButton = new RectF(length * 0.8f, height * 0.85f, length * 0.95f, height * 0.97f);
        ((CalibrationActivity) context).unitListener = this;
    }

    public float getSize1mm() {
        return RulerConfig.INSTANCE.sizeMm;
    }

    public float getSize1_32inch() {
        return RulerConfig.INSTANCE.inch32Scale;
    }

    public float getSize1px() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, getResources().getDisplayMetrics());
    }

    public float getScreenH() {
        return getHeight();
    }

    @Override
    public void onUnitChanged(int mode) {
        this.mode = mode;
        // Mode 0 puts the line at 30 mm and any other mode at 32/32 inch; the current bottomY is
        // kept.
        drawer.reset(mode == 0 ? getSize1mm() * 30 : getSize1_32inch() * 32, drawer.bottomY);
    }

    @Override
    public void drawFrame(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        drawer.draw(canvas, paint);
        drawButton(canvas, saveButton, R.string.ruler_calibration_save);
        drawButton(canvas, defaultButton, R.string.ruler_calibration_default);
    }

    public final void drawButton(Canvas canvas, RectF button, int word) {
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        canvas.drawRect(button, paint);
        String text = getResources().getString(word);
        paint.setColor(Color.WHITE);
        // Text is half the button height; adding a third of the text size to centerY drops the
        // baseline so the glyphs sit near the middle.
        paint.setTextSize(button.height() / 2);
        canvas.drawText(text, button.centerX() - paint.measureText(text) / 2, button.centerY() + paint.getTextSize() / 3, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Set before the hit tests so a hit leaves it set for the rest of the gesture; it is
            // cleared again only when neither button was hit.
            onButton = true;
            if (saveButton.contains(e.getX(), e.getY())) {
                ask(R.string.ruler_calibration_save_ask, new SaveClickListener(this), new CancelClickListener(this));
                return true;
            }
            if (defaultButton.contains(e.getX(), e.getY())) {
                ask(R.string.ruler_calibration_default_ask, new UnitDefaultClickListener(this), new NoopClickListener(this));
                return true;
            }
            onButton = false;
        }
        if (onButton) {
            // Stays true through MOVE events and turns false on UP, so the next gesture is tested
            // afresh.
            onButton = e.getAction() != MotionEvent.ACTION_UP;
            return true;
        }
        // Only gestures that started off the buttons move the line.
        return drawer.handleTouch(e);
    }

    public final void ask(int message, DialogInterface.OnClickListener yes, DialogInterface.OnClickListener no) {
        new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, yes)
                .setNegativeButton(android.R.string.cancel, no)
                .show();
    }
}
