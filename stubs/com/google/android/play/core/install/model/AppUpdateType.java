// Stand-in for Play Core in-app updates (com.google.android.play:core), which is not served here.
// Only the members the app calls. There is no Play Store: every check reports that no update is
// available.
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
