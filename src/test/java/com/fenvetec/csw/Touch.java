/*
 * Feeds single-pointer events straight into a view's dispatchTouchEvent, and polls a condition
 * until it holds or five seconds pass.
 */
package com.fenvetec.csw;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.function.BooleanSupplier;

/** Test helpers: touches as a finger gives them, and waiting on the app's timer threads. */
public final class Touch {
    public static void send(View view, int action, float x, float y) {
        // Each event is recycled right after dispatch, so the view must not keep it.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void tap(View view, float x, float y) {
        send(view, MotionEvent.ACTION_DOWN, x, y);
        send(view, MotionEvent.ACTION_UP, x, y);
    }

    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        send(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // A single move carries the finger straight to the end point.
        send(view, MotionEvent.ACTION_MOVE, toX, toY);
        send(view, MotionEvent.ACTION_UP, toX, toY);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Once the five-second limit passes, this assertion fails, so a condition that never holds
        // fails the test rather than hanging it.
        assertTrue(condition.getAsBoolean());
    }
}
