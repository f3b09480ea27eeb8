/*
 * Reads the Unity version from an app string resource and caches it in static fields that all
 * instances share. A lock on the class object makes sure concurrent callers run the lookup only
 * once.
 */
package crashlytics.unity;

import android.content.Context;
import android.util.Log;

import crashlytics.common.ConfigProvider;

public final class UnityVersionProvider implements Provider {
    public final Context context;
    /**
     * Stays null until a lookup finds the resource, and is returned as-is after that.
     */
    public static String unityVersion;
    public static boolean unityVersionResolved = false;

    public UnityVersionProvider(Context context) {
        this.context = context;
    }

    @Override
    public final String getUnityVersion() {
        Context context = this.context;
        synchronized (UnityVersionProvider.class) {
            // The flag is set only after a lookup succeeds. A zero resource id counts as missing:
            // nothing is cached, this call returns the current value (null if never found), and
            // the next call searches again.
            if (!unityVersionResolved) {
                int resourceId = ConfigProvider.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string");
                if (resourceId != 0) {
                    unityVersion = context.getResources().getString(resourceId);
                    unityVersionResolved = true;
                    String message = "Unity Editor version is: " + UnityVersionProvider.unityVersion;
                    // Level 2 is Log.VERBOSE, so the version line appears only when verbose
                    // logging is enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", message, null);
                    }
                }
            }
            return unityVersion;
        }
    }
}
