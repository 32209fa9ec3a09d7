package app.ruler.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one SharedPreferences file, where the calibration is kept.
 */
public class PreferenceHelper {
    public final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("ruler", Context.MODE_PRIVATE);
    }

    /** The framework caches the preferences themselves, so a helper is cheap to make. */
    public static PreferenceHelper getInstance(Context context) {
        return new PreferenceHelper(context);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }
}
