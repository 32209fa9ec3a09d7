package app.ruler.core.base;

import android.app.Activity;

/**
 * Base of every screen. Back is first offered to handleBackPress, and leaves the screen only when
 * that returns false.
 */
public class BaseActivity extends Activity {

    public boolean handleBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (!handleBackPress()) {
            super.onBackPressed();
        }
    }
}
