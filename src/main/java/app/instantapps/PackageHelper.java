/*
 * Wraps a Context's PackageManager for package lookups and decides whether the current binder
 * caller is an Instant App, deferring to InstantAppDetector when the caller is this process
 * itself. PackageHelperProvider keeps one shared instance built on the application context.
 */
package app.instantapps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import androidx.annotation.RecentlyNonNull;

import util.VersionUtils;

/**
 * Helper functions for interacting with the PackageManager.
 */
public final class PackageHelper {
    @RecentlyNonNull
    public final Context context;

    public PackageHelper(@RecentlyNonNull Context context)
    {
        this.context = context;
    }

    @RecentlyNonNull
    public final ApplicationInfo getApplicationInfo2(@RecentlyNonNull String packageName,
            int flags)
    throws PackageManager.NameNotFoundException
    {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    @RecentlyNonNull
    public final PackageInfo getPackageInfo2(@RecentlyNonNull String packageName,
            int flags)
            throws PackageManager.NameNotFoundException
    {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallingInstantApp()
    {
        // Outside a binder transaction getCallingUid returns this process's own uid, so local
        // calls also take this branch and use the cached detector result.
        if (Binder.getCallingUid() == Process.myUid())
        {
            return InstantAppDetector.isInstantApp2(this.context);
        }
        else if (VersionUtils.isAtLeastO())
        {
            // Another uid is mapped to a package name and checked with PackageManager; if
            // isAtLeastO does not hold or the uid has no name, the result is false.
            String string = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (string != null)
            {
                return this.context.getPackageManager().isInstantApp(string);
            }
        }
        return false;
    }
}
