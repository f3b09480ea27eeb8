// Stand-in for Firebase Crashlytics' analytics event logger interface (firebase-crashlytics), which
// is not served here. R8 merged Crashlytics' "no Firebase Analytics" logger into InterstitialAds.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(String name, Bundle params);
}
