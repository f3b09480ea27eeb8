/*
 * Finishes the activity and those below it in the task that share its affinity when back is
 * pressed.
 */
package splash

import androidx.activity.OnBackPressedCallback
import com.dorretec.photonotes.voicenotes.checklist.ui.splash.SplashFragment

/**
 * Back on the splash screen: leaves the app (the activities of the task close), so the splash
 * timer never moves on to the lock or home screen behind the user's back. SplashFragment registers
 * it on resume and removes it on pause.
 */
class BackPressCallback(private val fragment: SplashFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // The activity is null once the fragment is detached, and then the press does nothing.
        fragment.activity?.finishAffinity()
    }
}
