/*
 * Handles clicks for several screens through one listener whose integer kind picks the branch and
 * the type that target is cast to. Kind 0 forwards to the checklist adapter's lister, kind 1
 * raises the keyboard and opens the language search bar, kind 2 toggles the note's audio list
 * between full and fixed height, kind 3 asks for confirmation before deleting notes in the trash,
 * and any other kind finishes the widget configuration activity. Kinds 1 to 3 first log a named
 * event through the hosting MainActivity.
 */
package app.adapters

import android.app.AlertDialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.home.ui.DialogClickListener
import app.home.ui.DialogClickListener2

/**
 * target is held as Any and cast inside each branch, so the constructor caller must pair kind with
 * the matching type; a mismatch throws only when the view is clicked.
 */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as CheckListAdapter).lister.onItemClicked()
            // Logging runs only while the fragment is attached to an activity, and that activity
            // must be MainActivity for the cast to pass; kinds 2 and 3 open the same way.
            1 -> (target as com.dorretec.photonotes.voicenotes.checklist.ui.language.LanguageFragment).let { fragment ->
                fragment.activity?.let {
                    (it as com.dorretec.photonotes.voicenotes.checklist.MainActivity)
                        .logEvent("language_search_icon_clicked")
                }
                // Failure to get or drive the input method is printed and ignored, so the search
                // bar click below still happens.
                try {
                    val imm = fragment.requireContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                fragment.binding.searchBar.performClick()
            }

            2 -> (target as com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment).let { fragment ->
                fragment.activity?.let {
                    (it as com.dorretec.photonotes.voicenotes.checklist.MainActivity)
                        .logEvent("note_audio_rv_more_clicked")
                }
                val moreText =
                    fragment.resources.getString(com.dorretec.photonotes.voicenotes.checklist.R.string.more)
                val lessText =
                    fragment.resources.getString(com.dorretec.photonotes.voicenotes.checklist.R.string.less)
                // The current label decides the direction: showing the more text means the list is
                // collapsed, so it expands to wrap all items and fill the width.
                if (fragment.binding.showMoreText.text as String == moreText) {
                    fragment.binding.showMoreText.text = lessText
                    val params = fragment.binding.audioRecyclerview.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    fragment.binding.audioRecyclerview.layoutParams = params
                } else {
                    fragment.binding.showMoreText.text = moreText
                    // Collapsing picks a fixed height by item count, converted from dp to pixels;
                    // at density 2.0, 58 dp gives 116 px and 116 dp gives 232 px, while 0 dp width
                    // gives 0 px at any density.
                    if (fragment.audioList.size == 1) {
                        val params = fragment.binding.audioRecyclerview.layoutParams
                        params.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            58f,
                            fragment.resources.displayMetrics
                        ).toInt()
                        params.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            0f,
                            fragment.resources.displayMetrics
                        ).toInt()
                        fragment.binding.audioRecyclerview.layoutParams = params
                    } else {
                        // With an empty audio list the label still switches to more, but the
                        // layout params stay as they were.
                        if (fragment.audioList.size <= 1) return
                        val params = fragment.binding.audioRecyclerview.layoutParams
                        params.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            116f,
                            fragment.resources.displayMetrics
                        ).toInt()
                        params.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            0f,
                            fragment.resources.displayMetrics
                        ).toInt()
                        fragment.binding.audioRecyclerview.layoutParams = params
                    }
                }
            }

            3 -> (target as com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment).let { frag ->
                frag.activity?.let {
                    (it as com.dorretec.photonotes.voicenotes.checklist.MainActivity)
                        .logEvent("trash_delete_clicked")
                }
                // selectionMode is read from TrashFragment's companion, not this instance; with it
                // off or no notes in the adapter, the click only logs the event.
                if (com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment.selectionMode
                    && frag.notesAdapter.itemCount > 0
                ) {
                    val builder = AlertDialog.Builder(
                        frag.context,
                        com.dorretec.photonotes.voicenotes.checklist.R.style.my_alert_theme
                    )
                    builder.setMessage(
                        frag.getString(com.dorretec.photonotes.voicenotes.checklist.R.string.wanna_delete_notes)
                    ).setNegativeButton(
                        frag.getString(com.dorretec.photonotes.voicenotes.checklist.R.string.cancel),
                        DialogClickListener2.TRASH
                    ).setPositiveButton(
                        frag.getString(com.dorretec.photonotes.voicenotes.checklist.R.string.delete),
                        DialogClickListener(frag, 2)
                    ).setTitle(
                        frag.getString(com.dorretec.photonotes.voicenotes.checklist.R.string.alert)
                    )
                    builder.setIcon(
                        ResourcesCompat.getDrawable(
                            frag.resources,
                            com.dorretec.photonotes.voicenotes.checklist.R.drawable.alert,
                            null
                        )
                    )
                    // getButton is called after show() because the dialog's buttons are created
                    // when it is shown, and before that it returns null.
                    val alert = builder.create()
                    alert.show()
                    alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(
                            frag.requireContext(),
                            com.dorretec.photonotes.voicenotes.checklist.R.color.Gray
                        )
                    )
                    alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
                        ContextCompat.getColor(
                            frag.requireContext(),
                            com.dorretec.photonotes.voicenotes.checklist.R.color.Green
                        )
                    )
                }
            }

            else -> (target as com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity).finish()
        }
    }
}
