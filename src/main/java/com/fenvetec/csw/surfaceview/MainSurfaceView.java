/*
 * The main ruler surface. Each frame draws a tick scale from RulerConfig, the movable line through
 * RulerDrawer, the reading text and the setting icon with its fan-out menu. A touch that goes down
 * on the setting icon starts the RulerOverlay slide; while state.animating is set, a tap on a menu
 * icon runs its action and schedules a bounce TimerTask; other touches move the line. Frames are
 * drawn on the drawing thread while touches run on the main thread, both using state, the drawer
 * and RulerConfig.INSTANCE.
 */
package com.fenvetec.csw.surfaceview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.Toast;

import app.data.local.storage.RecordStorage;
import app.model.ScheduleItem;
import app.ruler.config.RulerConfig;
import app.ruler.view.CalibrationSlideTask;
import app.ruler.view.InfoSlideTask;
import app.ruler.view.RecordSlideTask;
import app.ruler.view.ReverseSlideTask;
import app.ruler.view.RulerDrawer;
import app.ruler.view.RulerMetrics;
import app.ruler.view.RulerOverlay;
import app.ruler.view.RulerStyle;
import app.ruler.view.SaveSlideTask;
import app.ruler.view.UnitSlideTask;

import com.fenvetec.csw.activity.CalibrationActivity;
import com.fenvetec.csw.activity.InfoActivity;
import com.fenvetec.csw.activity.RecordActivity;
import com.fenvetec.zwh.nixgame.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The ruler screen: the scale from its zero edge, the measuring line with its knob, the reading
 * and the icon menu.
 */
public class MainSurfaceView extends DrawingSurfaceView {
    public RulerOverlay state;
    public RulerDrawer drawer;
    public RulerMetrics metrics;
    public RulerStyle style;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Set while a touch that went down on an icon lasts; such a touch does not reach the drawer. */
    public boolean onIcon;

    public MainSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The line starts at half the ruler length and half its height.
        drawer = new RulerDrawer((Activity) context, RulerConfig.INSTANCE.rulerLength / 2, RulerConfig.INSTANCE.rulerHeight / 2);
        state = new RulerOverlay(this);
        metrics = new RulerMetrics(this);
        style = new RulerStyle(context);
    }

    @Override
    public void drawFrame(Canvas canvas) {
        canvas.drawColor(Color.WHITE);
        drawScale(canvas);
        drawer.draw(canvas, paint);

        // The label is taken from the drawer every frame, so a unit or calibration change shows on
        // the next frame.
        metrics.label = drawer.getLabel();
        paint.setColor(style.color);
        paint.setTextSize(style.labelSize);
        canvas.drawText(metrics.label, metrics.marginX + style.offsetX, metrics.baseY + style.offsetY, paint);

        // The menu icons fan out from under the setting icon while the menu is open or folding.
        if (state.slideProgress > 0) {
            // Each icon sits at settingX plus its own offset from RulerOverlay; tapMenuIcon tests
            // hits with the same sums, so where an icon is drawn is where it can be tapped.
            canvas.drawBitmap(state.saveIcon, state.settingX + state.offsetA, state.saveY, null);
            canvas.drawBitmap(state.recordIcon, state.settingX + state.offsetB, state.recordY, null);
            canvas.drawBitmap(state.calibrationIcon, state.settingX + state.offsetC, state.calibrationY, null);
            canvas.drawBitmap(state.unitIcon, state.settingX + state.offsetD, state.unitY, null);
            canvas.drawBitmap(state.infoIcon, state.settingX + state.offsetE, state.infoY, null);
            canvas.drawBitmap(state.reverseIcon, state.settingX + state.offsetF, state.reverseY, null);
        }
        // Drawn last so the setting icon stays on top of the icons fanned out beneath it.
        canvas.drawBitmap(state.settingIcon, state.settingX, state.settingY, null);
    }

    /** Ticks every mm or 1/32 inch from the zero edge, longer at halves and wholes, numbered at wholes. */
    public void drawScale(Canvas canvas) {
        RulerConfig config = RulerConfig.INSTANCE;
        boolean inch = "inch".equals(config.unit);
        // Only "ruler_direction_left" counts ticks from the right edge; any other value counts
        // from the left.
        boolean fromRight = "ruler_direction_left".equals(config.direction);
        // One tick per mm, or per 1/32 inch in inch mode. Example: with pxPerMm 10, tick i sits 10
        // * i px from the zero edge.
        float step = inch ? config.pxPerInch32 : config.pxPerMm;
        int whole = inch ? 32 : 10;
        float height = config.rulerHeight;
        paint.setColor(Color.BLACK);
        // Stroke and text scale with the screen: a length of 1920 gives a 2 px stroke.
        paint.setStrokeWidth(config.rulerLength / 960);
        paint.setTextSize(height / 24);
        // Ticks run while they still fit. Example: length 960 and step 10 give i from 0 to 96, 97
        // ticks.
        for (int i = 0; i * step <= config.rulerLength; i++) {
            float x = fromRight ? config.rulerLength - i * step : i * step;
            // In cm, whole is 10: i = 20 gets height / 8, i = 15 (15 % 5 == 0) gets height / 12, i
            // = 13 gets height / 20. In inch the half mark falls at 16.
            float length = i % whole == 0 ? height / 8 : i % (whole / 2) == 0 ? height / 12 : height / 20;
            canvas.drawLine(x, 0, x, length, paint);
            if (i % whole == 0) {
                // The number counts wholes from zero: in cm, i = 30 prints "3".
                String number = String.valueOf(i / whole);
                // Centred on the tick and set one text size below its end.
                canvas.drawText(number, x - paint.measureText(number) / 2, length + height / 24, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            // Same pattern as the calibration surface: stays set for the whole gesture only when
            // the down hit an icon.
            onIcon = true;
            if (hit(e, state.settingX, state.settingY)) {
                state.startSlide(state.animating);
                return true;
            }
            // Menu icons can be tapped only while state.animating is set; otherwise the touch
            // falls through to the drawer.
            if (state.animating && tapMenuIcon(e)) {
                return true;
            }
            onIcon = false;
        }
        if (onIcon) {
            onIcon = e.getAction() != MotionEvent.ACTION_UP;
            return true;
        }
        return drawer.handleTouch(e);
    }

    public final boolean hit(MotionEvent e, float x, float y) {
        // The hit area is the iconSize square whose top-left corner is (x, y), edges included.
        return e.getX() >= x && e.getX() <= x + state.iconSize && e.getY() >= y && e.getY() <= y + state.iconSize;
    }

    /** Runs the tapped icon's bounce and its action; false when no icon is under the touch. */
    public final boolean tapMenuIcon(MotionEvent e) {
        RulerConfig config = RulerConfig.INSTANCE;
        // A new Timer for each tap; it is cancelled when nothing was hit so its thread does not
        // stay alive.
        Timer timer = new Timer();
        TimerTask task;
        if (hit(e, state.settingX + state.offsetA, state.saveY)) {
            // Each branch puts the tapped icon's y in restValue before building that icon's task.
            state.restValue = state.saveY;
            task = new SaveSlideTask(state, timer);
            // The save dialog opens at once while the bounce runs.
            saveReading();
        } else if (hit(e, state.settingX + state.offsetB, state.recordY)) {
            state.restValue = state.recordY;
            task = new RecordSlideTask(state, timer);
            getContext().startActivity(new Intent(getContext(), RecordActivity.class).putExtra("bundle", new Bundle()));
        } else if (hit(e, state.settingX + state.offsetC, state.calibrationY)) {
            state.restValue = state.calibrationY;
            task = new CalibrationSlideTask(state, timer);
            getContext().startActivity(new Intent(getContext(), CalibrationActivity.class));
        } else if (hit(e, state.settingX + state.offsetD, state.unitY)) {
            state.restValue = state.unitY;
            task = new UnitSlideTask(state, timer);
            // Any unit other than "cm" becomes "cm".
            config.setUnit("cm".equals(config.unit) ? "inch" : "cm");
            // The icon shows the unit the next tap switches to: after switching to cm it shows the
            // inch icon.
            state.unitIcon = state.scaleToIconSize(BitmapFactory.decodeResource(getResources(),
                    "cm".equals(config.unit) ? R.drawable.unit_inch : R.drawable.unit_cm));
        } else if (hit(e, state.settingX + state.offsetE, state.infoY)) {
            state.restValue = state.infoY;
            task = new InfoSlideTask(state, timer);
            getContext().startActivity(new Intent(getContext(), InfoActivity.class));
        } else if (hit(e, state.settingX + state.offsetF, state.reverseY)) {
            state.restValue = state.reverseY;
            task = new ReverseSlideTask(state, timer);
            // The scale on the next frame is drawn from the other edge.
            config.setDirection("ruler_direction_left".equals(config.direction) ? "ruler_direction_right" : "ruler_direction_left");
        } else {
            timer.cancel();
            return false;
        }
        // frameCount is reset for the new task, which then runs at once and every 20 ms.
        state.frameCount = 0;
        timer.schedule(task, 0, 20);
        return true;
    }

    /** Asks for an optional description, then appends the current reading to the records. */
    public final void saveReading() {
        // The reading is taken when the dialog opens, so moving the line before OK does not change
        // what is saved.
        final String reading = drawer.getLabel();
        final EditText description = new EditText(getContext());
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.ruler_description)
                .setView(description)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The whole list is loaded, extended and written back; the time is saved
                        // as epoch milliseconds in a string.
                        List<ScheduleItem> records = RecordStorage.loadRecords(getContext());
                        records.add(new ScheduleItem(reading, String.valueOf(System.currentTimeMillis()), description.getText().toString()));
                        RecordStorage.saveRecords(getContext(), records);
                        Toast.makeText(getContext(), R.string.ruler_toast_save_success, Toast.LENGTH_SHORT).show();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
