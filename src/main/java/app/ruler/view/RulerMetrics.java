/*
 * Layout values for the ruler label. The left margin is one twentieth of rulerLength and the
 * baseline sits at nineteen twentieths of rulerHeight. It also holds an empty label, a reusable
 * Rect and the application context.
 */
package app.ruler.view;

import android.content.Context;
import android.graphics.Rect;

import app.ruler.config.RulerConfig;
import com.fenvetec.csw.surfaceview.MainSurfaceView;

public class RulerMetrics {
    public Rect bounds;
    public Context context;
    public String label;
    public float marginX;
    public float baseY;

    public RulerMetrics(MainSurfaceView surface) {
        this.context = surface.getContext().getApplicationContext();
        this.marginX = RulerConfig.INSTANCE.rulerLength / 20.0f * 1;
        this.baseY = RulerConfig.INSTANCE.rulerHeight / 20.0f * 19;
        this.label = "";
        this.bounds = new Rect();
    }
}
