// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served
// here. Only the members the app calls. It shows no ad: every load reports a failure through its
// callback, as the real SDK does when no ad can be served.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Reports the failed load of the stand-in on the main thread, after the load call returns. */
public final class AdFailures {
    private AdFailures() {
    }

    public static void reportLoadFailure(AdLoadCallback<?> callback) {
        LoadAdError error = LoadAdError.noFill();
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(error));
    }
}
