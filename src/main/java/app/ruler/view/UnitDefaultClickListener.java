/*
 * Resets calibration to the density the display reports. It computes 1 mm and 1/32 inch in pixels
 * from DisplayMetrics, stores the surface sizes in preferences, switches the activity's picker and
 * the surface to mode 1, and moves the drawer's line.
 */
package app.ruler.view;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.ruler.config.RulerConfig;
import app.ruler.storage.PreferenceHelper;
import com.fenvetec.csw.activity.CalibrationActivity;
import com.fenvetec.csw.surfaceview.CalibrationSurfaceView;

public class UnitDefaultClickListener implements DialogInterface.OnClickListener {

    public final CalibrationSurfaceView surface;

    public UnitDefaultClickListener(CalibrationSurfaceView surface) {
        this.surface = surface;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DisplayMetrics metrics = surface.getContext().getResources().getDisplayMetrics();
        // applyDimension scales by the display's xdpi; at xdpi 320, 1 mm is 320/25.4, about 12.6
        // pixels, and 1/32 inch is 10.
        RulerConfig.INSTANCE.sizeMm = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, metrics);
        PreferenceHelper.getInstance(surface.getContext()).putFloat("size_1mm", surface.getSize1mm());
        RulerConfig.INSTANCE.pxPerMm = surface.getSize1mm() / surface.getSize1px();
        RulerConfig.INSTANCE.inch32Scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_IN, 1f / 32f, metrics);
        PreferenceHelper.getInstance(surface.getContext()).putFloat("size1_32inch", surface.getSize1_32inch());
        RulerConfig.INSTANCE.pxPerInch32 = surface.getSize1_32inch() / surface.getSize1px();
        ((CalibrationActivity) surface.getContext()).binding.picker.setValue(1);
        surface.mode = 1;
        // Places the line at 54 times the surface's 1 mm size and the knob at two thirds of the
        // screen height.
        surface.drawer.reset(surface.getSize1mm() * 54.0f, surface.getScreenH() / 1.5f);
    }
}
