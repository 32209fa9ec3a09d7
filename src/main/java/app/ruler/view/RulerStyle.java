/*
 * Label style: the text size is one twelfth of rulerLength, the colour is the primary resource
 * colour, the offsets start at zero and mode keeps its default of 0.
 */
package app.ruler.view;

import android.content.Context;

import app.ruler.config.RulerConfig;
import com.fenvetec.zwh.nixgame.R;

public class RulerStyle {

    public int mode;
    public int color;
    public float offsetX = 0;
    public float offsetY = 0;
    public float labelSize;

    public RulerStyle(Context context) {
        super();
        this.labelSize = RulerConfig.INSTANCE.rulerLength / 12;
        this.color = context.getResources().getColor(R.color.colorPrimary);
    }
}
