/*
 * Saves the calibration when the dialog button is pressed. It derives the size and scale values in
 * RulerConfig from the drawer's line position and the surface's measured sizes, stores the 1 mm
 * and 1/32 inch sizes in preferences, and shows a success toast.
 */
package app.ruler.view;

import android.content.DialogInterface;
import android.widget.Toast;

import app.ruler.config.RulerConfig;
import app.ruler.storage.PreferenceHelper;
import com.fenvetec.csw.surfaceview.CalibrationSurfaceView;
import com.fenvetec.zwh.nixgame.R;

public class SaveClickListener implements DialogInterface.OnClickListener {

    public final CalibrationSurfaceView surface;

    public SaveClickListener(CalibrationSurfaceView surface) {
        this.surface = surface;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        float topX = surface.drawer.topX;
        switch (surface.mode) {
            // Mode 0 treats the line position as 30 mm: topX 180 gives sizeMm 6, and inch32Scale
            // is the 1 mm size times 25.4/32.
            case 0: {
                RulerConfig.INSTANCE.sizeMm = topX / 30;
                RulerConfig.INSTANCE.pxPerMm = surface.getSize1mm() / surface.getSize1px();
                RulerConfig.INSTANCE.inch32Scale = surface.getSize1mm() * 25.4f / 32;
                RulerConfig.INSTANCE.pxPerInch32 = surface.getSize1_32inch() / surface.getSize1px();
                break;
            }
            // Mode 1 treats the line position as one inch: topX 254 gives sizeMm 10 and
            // inch32Scale 7.9375.
            case 1: {
                RulerConfig.INSTANCE.sizeMm = topX / 25.4f;
                RulerConfig.INSTANCE.pxPerMm = surface.getSize1mm() / surface.getSize1px();
                RulerConfig.INSTANCE.inch32Scale = topX / 32;
                RulerConfig.INSTANCE.pxPerInch32 = surface.getSize1_32inch() / surface.getSize1px();
                break;
            }
        }
        // Any other mode leaves RulerConfig unchanged but still saves the preferences and shows
        // the toast.
        PreferenceHelper.getInstance(surface.getContext()).putFloat("size_1mm", surface.getSize1mm());
        PreferenceHelper.getInstance(surface.getContext()).putFloat("size1_32inch", surface.getSize1_32inch());
        Toast.makeText(surface.getContext(), R.string.ruler_toast_save_success, Toast.LENGTH_SHORT).show();
    }
}
