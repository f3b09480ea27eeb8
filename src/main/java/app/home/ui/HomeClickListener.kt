/*
 * Dispatches clicks from home-screen search controls by kind, and every branch acts on the host
 * HomeFragment. Kind 0 forces the soft keyboard open and clicks the search field. Kinds 1 and 2
 * and any unlisted kind log an event, hide the keyboard and call filterNotes with fixed arguments,
 * while kind 3 swaps the toolbar for the search layout.
 */
package app.home.ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment

class HomeClickListener(
    val host: HomeFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> with(host) {
                try {
                    val imm: InputMethodManager =
                        this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // A failure to reach the input method service is only printed, and the search
                    // field is clicked either way.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()

                }
                binding.searchEditText.performClick()

            }

            1 -> with(host) {

                (activity as MainActivity?)?.logEvent("home_search_color_2_clicked")


                hideKeyboard()
                filterNotes(0,2)
            }

            2 -> with(host) {
                (activity as MainActivity?)?.logEvent("home_search_color_7_clicked")
                hideKeyboard()
                filterNotes(0,7)
            }


            3 -> with(host) {
                (activity as MainActivity?)?.logEvent("home_opensearch_clicked")
                // In select mode the open-search click is still logged but leaves the toolbar
                // unchanged.
                if (!HomeFragment.isSelectMode) {
                    binding.toolbarTitle.visibility = View.GONE
                    binding.premiumButton.visibility = View.GONE
                    binding.openSearchButton.visibility = View.GONE
                    binding.searchLayout.visibility = View.VISIBLE
                    binding.searchIcon.performClick()
                }
            }

            else -> with(host) {
                (activity as MainActivity?)?.logEvent("home_search_images_clicked")
                hideKeyboard()
                filterNotes(1,0)

            }

        }
    }
}
