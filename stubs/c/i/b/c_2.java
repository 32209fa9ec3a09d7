// Stand-in for data binding's TextView adapter (minified as c.i.b.c): sets a text only when it
// differs from the one shown.
package c.i.b;

import android.text.TextUtils;
import android.widget.TextView;

public class c_2 {
    public static void v0(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
