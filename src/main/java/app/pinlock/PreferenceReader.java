/*
 * Reads a string from the app's package-named preferences file, returning defValue when the key is
 * absent.
 */
package app.pinlock;

import android.content.Context;

public final class PreferenceReader {
    public static String readString(Context context, int mode, String keySuffix, String defValue) {
        return context.getSharedPreferences(context.getPackageName(), mode).getString(keySuffix, defValue);
    }
}
