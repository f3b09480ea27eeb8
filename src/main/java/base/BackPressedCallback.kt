/*
 * Back handler for the language screen; it is enabled from the start and takes every back press it
 * receives.
 */
package base

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment

/** System back on the language screen: leaves it while it is the current destination. */
class BackPressedCallback(private val fragment: LanguageFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val navController = NavHostFragment.findNavController(fragment)
        // If there is no current destination, the comparison is false, so the press does nothing
        // instead of popping some other screen.
        if (navController.currentDestination?.id == R.id.languageFragment) {
            navController.popBackStack()
        }
    }
}
