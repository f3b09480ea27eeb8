// Stand-in for Play Core in-app updates (com.google.android.play:core), which is not served here.
// Only the members the app calls. There is no Play Store: every check reports that no update is
// available.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    private final String packageName;

    AppUpdateManager(String packageName) {
        this.packageName = packageName;
    }

    /** Completes successfully with "no update available". */
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return Task.completed(new AppUpdateInfo(packageName));
    }

    /** No update is ever available, so no flow starts. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        return false;
    }
}
