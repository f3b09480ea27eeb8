/*
 * Continues the splash flow after its interstitial. The result string is ignored, so every outcome
 * leads to the same navigation.
 */
package app.splash

import com.dorretec.photonotes.voicenotes.checklist.ui.splash.SplashFragment

/**
 * Runs when the splash Start button's interstitial is done (shown, dismissed or not loaded): the
 * splash goes on to the PIN lock or home.
 */
class SplashAdCallback(private val fragment: SplashFragment) : (String) -> Unit {
    override fun invoke(result: String) {
        SplashFragment.navigateFromSplash(fragment)
    }
}
