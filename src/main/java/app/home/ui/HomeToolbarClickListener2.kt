/*
 * Handles home-screen toolbar clicks, chosen by kind. Kind 0 is the drawer button: while searching
 * it ends the search and restores the normal toolbar, and outside both search and select mode it
 * opens the navigation drawer. Kind 1 applies a color filter. Any other kind asks for confirmation
 * before deleting the selected notes and passes the confirmation to DialogClickListener with kind
 * 0, which performs the deletion.
 */
package app.home.ui

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat

import app.core.BillingManager

import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment

class HomeToolbarClickListener2(
    val host: HomeFragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {

        when (kind) {
            0 -> with(host) {


                (activity as MainActivity?)?.logEvent("home_drawertoggle_clicked")




                // In select mode without an active search this branch is entered but nothing
                // inside it runs, so the drawer stays closed.
                if (HomeFragment.isSelectMode || HomeFragment.isSearching) {
                    if (HomeFragment.isSearching) {
                        try {
                            val imm: InputMethodManager =
                                this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                            // Any exception from the service lookup or the hide call is printed,
                            // and the rest of the search teardown still runs.
                            imm.hideSoftInputFromWindow(this.view?.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }
                        // The query text is cleared and focus dropped, and the static isSearching
                        // flag is reset so that later clicks take the drawer-opening path.
                        binding.searchEditText.text.clear()
                        binding.searchEditText.clearFocus()
                        HomeFragment.isSearching = false
                        binding.toolbarTitle.visibility = View.VISIBLE
                        // The premium button is shown again only when BillingManager.premium is
                        // false at the moment of the click.
                        if (!BillingManager.premium) {
                            binding.premiumButton.visibility = View.VISIBLE
                        }
                       binding.openSearchButton.visibility = View.VISIBLE
                        binding.searchLayout.visibility = View.GONE
                        binding.drawerButton.setImageResource(R.drawable.ic_drawer)
                        binding.searchOptionsLayout.visibility = View.GONE
                        (activity as MainActivity).unlockDrawer()

                        loadNotes()
                    }
                } else {
                    (activity as MainActivity?)?.binding?.drawerLayout?.let { drawer ->
                        drawer.openDrawer(GravityCompat.START)
                    }
                }


            }

            1 -> with(host) {
                (activity as MainActivity?)?.logEvent("home_search_color_6_clicked")
                hideKeyboard()
                filterNotes(0,6)
            }

            else -> with(host) {
                (activity as MainActivity?)?.logEvent("home_delete_clicked")
                if (HomeFragment.isSelectMode)
                    // The dialog appears only in select mode with at least one note selected;
                    // otherwise the click just logs the event.
                    if (notesAdapter.getSelectedCount() > 0) {
                        val builder = AlertDialog.Builder(this.context, R.style.my_alert_theme)
                            .setMessage(getString(R.string.wanna_delete_notes))
                            .setNegativeButton(getString(R.string.cancel), DialogClickListener2.HOME)
                            .setPositiveButton(
                                getString(R.string.delete),
                                DialogClickListener(this, 0)
                            )
                            .setTitle(getString(R.string.alert))
                            .setIcon(resources.getDrawable(R.drawable.alert, null))
                        val dialog = builder.create()
                        dialog.show()
                        // Buttons are recolored after show() because AlertDialog creates its
                        // buttons only when the dialog is shown, and getButton returns null before
                        // that.
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                            .setTextColor(ContextCompat.getColor(this.requireContext(), R.color.Gray))
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                            .setTextColor(
                                ContextCompat.getColor(
                                    this.requireContext(),
                                    R.color.Green
                                )
                            )
                    }
            }

        }
    }


}
