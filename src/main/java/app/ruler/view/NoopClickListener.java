/*
 * Click handler whose onClick has an empty body; the constructor ignores the surface it is given.
 */
package app.ruler.view;

import android.content.DialogInterface;

import com.fenvetec.csw.surfaceview.CalibrationSurfaceView;

public class NoopClickListener implements DialogInterface.OnClickListener {
    public NoopClickListener(CalibrationSurfaceView surface) {
        super();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
