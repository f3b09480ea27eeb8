/*
 * Keeps AppOpenManager's static showing flag and its current ad in step with the ad's full-screen
 * life. A dismissal and a failure to show take the same path.
 */
package callbacks;

import com.dorretec.photonotes.voicenotes.checklist.ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callback of a shown app-open ad: marks the ad as showing, and once it is closed or
 * fails to show, drops it and fetches a fresh one for the next return to the app.
 */
public final class AppOpenCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AppOpenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // isShowingAd is static, so it is shared by every manager and callback.
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The used ad is dropped and the flag cleared before fetchAd, so the next load starts with
        // no ad held and nothing marked as showing.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.fetchAd();
    }
}
