/*
 * Answers whether the app runs as an Instant App and caches the answer in two static fields keyed
 * by the application context. The method is synchronized, so the read, recompute and store of
 * those shared fields cannot interleave between threads.
 */
package app.instantapps;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import util.VersionUtils;

public final class InstantAppDetector {
    public static Boolean cachedInstantApp = null;
    public static Context appContext = null;

    public static synchronized boolean isInstantApp2(@RecentlyNonNull Context context)
    {
        Context applicationContext = context.getApplicationContext();

        // Reuse the cached result while the application context is the same.
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext)
        {
            return cachedInstantApp;
        }

        // Reset before recomputing so a result for an earlier application context does not
        // survive.
        cachedInstantApp = null;
        if (VersionUtils.isAtLeastO())
        {
            cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
        }
        else
        {
            try
            {
                // The presence of the InstantAppsRuntime class is taken
                // as running inside the Instant App runtime.
                context.getClassLoader().
                        loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = Boolean.TRUE;
            }
            catch (ClassNotFoundException e)
            {
                cachedInstantApp = Boolean.FALSE;
            }
        }

        // Stored only after a result exists; a later call with a different application context
        // misses the cache and recomputes.
        appContext = applicationContext;
        return cachedInstantApp;
    }
}
