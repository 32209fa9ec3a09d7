/*
 * Abstract binding for the main screen that keeps its surface view as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvetec.csw.surfaceview.MainSurfaceView;

public abstract class MainBinding extends ViewDataBinding {

    /* Constructor */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, MainSurfaceView surfaceView) {
        super(bindingComponent, root, localFieldCount);
        this.surfaceView = surfaceView;
    }

    /* Property */
    public final MainSurfaceView surfaceView;
}
