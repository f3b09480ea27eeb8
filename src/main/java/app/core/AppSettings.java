/*
 * Reads and writes app flags in private mode (0): pincode state, recovery email, font choice,
 * where new items go and whether trash is used. Writes go to the preferences file named after the
 * package through apply(), so they are saved asynchronously; reads go through helper classes and
 * pass a default for each key.
 */
package app.core;

import android.content.Context;

import app.pinlock.PreferenceReader;

import ads.InterstitialAds;

import prefs.PreferenceHelper;

public final class AppSettings {
    /**
     * One shared instance; callers reach every setting through AppSettings.settings and pass a
     * Context on each call.
     */
    public static final Settings2 settings = new Settings2();

    public static final class Settings2 {
        public final void activatePincode(Context context) {
            context.getSharedPreferences(context.getPackageName(), 0).edit()
                    .putBoolean("pincodeactivated", true).apply();
        }

        /**
         * Returns 0 when no font has been saved.
         */
        public final int getFontFamily(Context context) {
            return context.getSharedPreferences(context.getPackageName(), 0)
                    .getInt("fontfamily", 0);
        }

        public final String getRecoveryEmail(Context context) {
            return PreferenceReader.readString(context, 0,
                    "recoveryemail", "");
        }

        public final boolean isAddToBottom(Context context) {
            return PreferenceHelper.readBoolean(context, 0, "addtobottom", false);
        }

        public final boolean isPincodeActivated(Context context) {
            return PreferenceHelper.readBoolean(context, 0, "pincodeactivated", false);
        }

        public final boolean isPincodeAvailable(Context context) {
            return PreferenceHelper.readBoolean(context, 0, "pincodeavailable", false);
        }

        public final boolean isRecoveryEmailAvailable(Context context) {
            return PreferenceHelper.readBoolean(context, 0, "recoveryemailavailable", false);
        }

        /**
         * Passes true as the default, unlike the other flags here, which pass false, so trash
         * counts as on until the user turns it off.
         */
        public final boolean isTrashEnabled(Context context) {
            return PreferenceHelper.readBoolean(context, 0, "trashenabled", true);
        }

        public final void makePincodeAvailable(Context context) {
            context.getSharedPreferences(context.getPackageName(), 0).edit()
                    .putBoolean("pincodeavailable", true).apply();
        }

        /**
         * Stores the pincode string as given; pincodeavailable and pincodeactivated are separate
         * keys set only by makePincodeAvailable and activatePincode, so saving a pincode alone
         * leaves both flags as they were.
         */
        public final void setPincode(Context context, String pincode) {
            InterstitialAds.requireNonNullParameter(pincode, "pincode");
            context.getSharedPreferences(context.getPackageName(), 0).edit()
                    .putString("pincode", pincode).apply();
        }
    }
}
