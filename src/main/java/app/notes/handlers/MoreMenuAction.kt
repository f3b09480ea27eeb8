/*
 * Handles a tap on the note's "more" button by showing a dropdown popup menu over the button. The
 * menu is tinted with the note's colour and offers save-as, delete, duplicate, share and reminder
 * entries. Each entry gets a safe-click listener object, and the reminder entry's label and icon
 * depend on whether the note already has a reminder. The fragment's shared click guard wraps the
 * whole action.
 */
package app.notes.handlers

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.setOnSafeClickListener as setSafeOnClickListener
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView
import kotlin.jvm.internal.Lambda

class MoreMenuAction(private val fragment: NoteFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // logging the event
        (fragment.activity as MainActivity?)?.logEvent("note_more_clicked")

        // The guard flag is shared with the other note actions: a tap that finds it closed only
        // reopens it, so the next tap opens the menu.
        if(fragment.isClickAllowed) {
            try {
                val imm = fragment.requireContext().getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (e: Exception) {
            }
            fragment.isClickAllowed = false
            val layoutInflater: LayoutInflater =
                LayoutInflater.from(fragment.context)
            val morePopup = PopupWindow(fragment.context)
            val moreView: View = layoutInflater.inflate(R.layout.note_more_popup, null)
            // A focusable popup with a background set and outside touches enabled is dismissed by
            // the platform when the user taps outside it or presses back.
            morePopup.isFocusable = true
            morePopup.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            morePopup.isOutsideTouchable = true
            morePopup.width = ViewGroup.LayoutParams.WRAP_CONTENT
            morePopup.height = ViewGroup.LayoutParams.WRAP_CONTENT
            morePopup.contentView = moreView.rootView
            val anchorLoc = IntArray(2)
            fragment.binding.moreButton.getLocationInWindow(anchorLoc)
            val anchorHeight: Int = fragment.binding.moreButton.height
            // The negative height offset moves the popup up by the button's height, so its top
            // lines up with the button's top rather than its bottom. For a 48 px button the offset
            // is -48.
            morePopup.showAsDropDown(fragment.binding.moreButton, 0, -Math.abs(anchorHeight))
            val more_parent: CardView = moreView.findViewById(R.id.more_parent)
            more_parent.setBackgroundTintList(ColorStateList.valueOf(fragment.currentColor))
            val saveFileAs: ConstraintLayout = moreView.findViewById(R.id.note_save_file_as)
            val delete: ConstraintLayout = moreView.findViewById(R.id.note_delete)
            val duplicate: ConstraintLayout = moreView.findViewById(R.id.note_duplicate)
            val share: ConstraintLayout = moreView.findViewById(R.id.note_share)
            val addReminder: ConstraintLayout = moreView.findViewById(R.id.note_addreminder)
            val add_reminder: SaadTextView = moreView.findViewById(R.id.add_reminder)
            // Save-as is wired to the shared ReturnUnitLambda instance, not to an action built for
            // this fragment.
            saveFileAs.setSafeOnClickListener(ReturnUnitLambda.INSTANCE)
            // Delete, duplicate and reminder are also given the popup; share gets only the
            // fragment.
            delete.setSafeOnClickListener(DeleteNoteAction(fragment, morePopup))
            duplicate.setSafeOnClickListener(DuplicateNoteAction(fragment, morePopup))
            share.setSafeOnClickListener(ShareNoteAction(fragment))
            addReminder.setSafeOnClickListener(NoteReminderAction(fragment, morePopup))
            // The label and icon follow reminderSet: "edit reminder" with the green icon when a
            // reminder exists, "add reminder" with the plain icon otherwise.
            if (fragment.reminderSet) {
                add_reminder.text = fragment.getString(R.string.editreminder)
                add_reminder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_more_add_reminder_green,
                    0,
                    0,
                    0
                )
            } else {
                add_reminder.text = fragment.getString(R.string.add_reminder)
                add_reminder.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_more_add_reminder,
                    0,
                    0,
                    0
                )
            }
            fragment.resetClickGuard()
        } else {
            fragment.isClickAllowed = true
        }
    }
}
