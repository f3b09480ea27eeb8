/*
 * One View.OnClickListener serves four screens: clickType 0 closes PremiumActivity, 1 expands or
 * collapses the note's image list, 2 handles the splash start button, and any other value recovers
 * the selected notes in the trash. target is cast to the class that its branch expects, so a
 * mismatched pair throws ClassCastException on click. Branches 1, 2 and the default log an
 * analytics event through the host MainActivity only when the fragment is attached.
 */
package app.hilt

import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.PremiumActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.splash.SplashFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment
import config.AdConfig
import ads.InterstitialAds
import app.core.BillingManager
import app.splash.SplashAdCallback

/** Shared click listener; [clickType] selects which screen's action [target] gets. */
class ClickHandler(@JvmField val target: Any, @JvmField val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                val activity = target as PremiumActivity
                activity.logEvent("premium_cross_clicked")
                activity.onBackPressed()
            }
            1 -> {
                val fragment = target as NoteFragment
                val activity = fragment.activity
                if (activity != null) {
                    (activity as MainActivity).logEvent("note_images_rv_more_clicked")
                }
                val text = fragment.binding.imagesMoreLabel.text
                val layoutParams: ViewGroup.LayoutParams
                val width: Int
                // The toggle state lives only in the label text: a label equal to the "more"
                // string means the list is collapsed, and a click expands it to wrap content at
                // full width and switches the label to "less".
                if (text as String == fragment.resources.getString(R.string.more)) {
                    fragment.binding.imagesMoreLabel.text = fragment.resources.getString(R.string.less)
                    layoutParams = fragment.binding.imagesRecyclerview.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    fragment.binding.imagesMoreLabel.text = fragment.resources.getString(R.string.more)
                    layoutParams = fragment.binding.imagesRecyclerview.layoutParams
                    // Collapsing fixes the height at 95 dp, for example 190 px at a density of
                    // 2.0. The width is 0 dp, which converts to 0 px at any density.
                    layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 95.0f, fragment.resources.displayMetrics
                    ).toInt()
                    width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 0.0f, fragment.resources.displayMetrics
                    ).toInt()
                }
                layoutParams.width = width
                // The params are assigned back to the view so the new size takes effect.
                fragment.binding.imagesRecyclerview.layoutParams = layoutParams
            }
            2 -> {
                val fragment = target as SplashFragment
                val activity = fragment.activity
                if (activity != null) {
                    (activity as MainActivity).logEvent("splash_start_btn_clicked")
                }
                // The interstitial is shown only once progress is complete, the user is not
                // premium and this is the first load. The flag is cleared before the show, and
                // also when the fragment is detached, so later taps do nothing.
                if (fragment.savedProgress == fragment.maxProgress && !BillingManager.premium && HomeFragment.isFirstLoad) {
                    HomeFragment.isFirstLoad = false
                    val hostActivity = fragment.activity
                    if (hostActivity != null) {
                        // The global interstitial unit id is overwritten each time before the
                        // splash interstitial is shown.
                        AdConfig.interstitialUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
                        InterstitialAds.showInterstitial(hostActivity, AdConfig.splashInterstitial, true, SplashAdCallback(fragment))
                    }
                }
            }
            else -> {
                val fragment = target as TrashFragment
                val activity = fragment.activity
                if (activity != null) {
                    (activity as MainActivity).logEvent("trash_recover_clicked")
                }
                if (TrashFragment.getSelectionMode()) {
                    // Recovery happens only in selection mode with at least one note selected.
                    if (fragment.notesAdapter.getSelectedCount() > 0) {
                        for (note in fragment.notesAdapter.getSelectedNotes()) {
                            // Each selected note is marked as not trashed by its id.
                            fragment.viewModel.setTrashed(note.noteId, false)
                        }
                        // The adapter refresh is posted to the main looper 500 ms later, while
                        // clearSelection runs straight after the post, before that refresh.
                        Handler(Looper.getMainLooper()).postDelayed({ fragment.notesAdapter.notifyDataSetChanged() }, 500L)
                        fragment.clearSelection()
                    }
                }
            }
        }
    }
}
