/*
 * Static helper that cannot be instantiated. Each call opens the file again with the given mode
 * and returns defaultValue when the key is missing.
 */
package prefs;

import android.content.Context;

/**
 * Reads a boolean from the app's shared preferences file, which is named after the package.
 * getBoolean and readBoolean are the same read under the two names the callers use.
 */
public final class PreferenceHelper {
    private PreferenceHelper() {
    }

    public static boolean getBoolean(Context context, int mode, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getBoolean(key, defaultValue);
    }

    /**
     * Delegates, so both names always give the same answer.
     */
    public static boolean readBoolean(Context context, int mode, String key, boolean defaultValue) {
        return getBoolean(context, mode, key, defaultValue);
    }
}
