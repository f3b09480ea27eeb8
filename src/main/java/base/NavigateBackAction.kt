/*
 * Back-arrow handler for the language screen. The safe cast lets it run when the fragment has no
 * activity; only the log is skipped then.
 */
package base

import androidx.navigation.fragment.NavHostFragment
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment

/** Back arrow of the language screen: logs the tap and goes up while the screen is current. */
class NavigateBackAction(private val fragment: LanguageFragment) : Function0<Unit> {
    override fun invoke() {
        (fragment.activity as MainActivity?)?.logEvent("language_back_clicked")
        val navController = NavHostFragment.findNavController(fragment)
        // Checking the destination stops a late or repeated tap from navigating up from whatever
        // screen came next.
        if (navController.currentDestination?.id == R.id.languageFragment) {
            navController.navigateUp()
        }
    }
}
