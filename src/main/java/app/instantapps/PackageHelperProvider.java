/*
 * Lazily creates one process-wide PackageHelper, locking on the shared provider so concurrent
 * first calls build only one.
 */
package app.instantapps;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * Provider for initializing the helper instance if it has not
 * already been initialized.
 */
public final class PackageHelperProvider
{
    public static PackageHelperProvider instance = new PackageHelperProvider();
    public PackageHelper helper = null;

    @RecentlyNonNull
    public static PackageHelper getPackageHelper(@RecentlyNonNull Context context)
    {
        PackageHelperProvider provider = PackageHelperProvider.instance;
        synchronized (provider)
        {
            if (provider.helper == null)
            {
                // Only the first caller's context is used; later contexts are ignored. The
                // application context is preferred, falling back to the given context when it is
                // null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext == null) {
                    applicationContext = context;
                }

                provider.helper = new PackageHelper(applicationContext);
            }

            return provider.helper;
        }
    }
}
