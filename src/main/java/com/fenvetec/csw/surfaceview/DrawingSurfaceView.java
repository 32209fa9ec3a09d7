/*
 * Base for surfaces drawn in a loop: surfaceCreated starts a thread that locks the canvas, calls
 * the subclass's drawFrame and posts the frame, over and over until surfaceDestroyed clears
 * running and waits for that thread. drawFrame therefore runs off the main thread, alongside touch
 * handling on the main thread.
 */
package com.fenvetec.csw.surfaceview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A surface whose frames drawFrame draws, called from a drawing thread while the surface exists.
 */
public abstract class DrawingSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public Thread thread;
    /**
     * Volatile so the drawing thread sees the false written on the main thread.
     */
    public volatile boolean running;

    public DrawingSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public abstract void drawFrame(Canvas canvas);

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        running = true;
        thread = new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running = false;
        try {
            // Waiting means no frame is drawn after the surface is gone.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void run() {
        while (running) {
            Canvas canvas = getHolder().lockCanvas();
            // lockCanvas can give null while the surface is not ready; that pass is skipped.
            if (canvas != null) {
                try {
                    drawFrame(canvas);
                } finally {
                    // Posting in finally keeps the canvas from staying locked when drawFrame
                    // throws.
                    getHolder().unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
