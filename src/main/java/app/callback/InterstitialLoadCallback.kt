/*
 * Stores the result of an interstitial load in the shared fields of InterstitialAds. Both outcomes
 * clear isLoading. A failure also drops any earlier ad, so an old ad is not kept after a failed
 * reload.
 */
package app.callback

import ads.InterstitialAds
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * MainActivity's interstitial preload: keeps the loaded ad in InterstitialAds (or clears it on a
 * failed load) and ends the loading state either way, so a later show can load again.
 */
class InterstitialLoadCallback : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        InterstitialAds.interstitialAd = ad
        InterstitialAds.isLoading = false
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        InterstitialAds.interstitialAd = null
        InterstitialAds.isLoading = false
    }
}
