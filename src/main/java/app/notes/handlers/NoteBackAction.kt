package app.notes.handlers

import android.view.inputmethod.InputMethodManager
import com.dorretec.photonotes.voicenotes.checklist.MainActivity
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NoteBackAction(
    private val fragment: NoteFragment
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        (fragment.activity as MainActivity?)?.logEvent("note_back_clicked")

        // When the guard is closed, this tap does nothing but reopen it, so the following tap is
        // handled.
        if (fragment.isClickAllowed) {
            // started the block of code for main back button click listener.
            try {
                // Hiding the keyboard is best effort. Any failure is ignored so saving still
                // happens.
                fragment.requireContext()
                    .getSystemService("input_method")
                    .let { it as InputMethodManager }
                    .hideSoftInputFromWindow(fragment.view?.windowToken, 0)
            } catch (e: Exception) {
            }
            fragment.isClickAllowed = false
            fragment.resetClickGuard()
            val noteId: Int? = fragment.noteId
            val title: String = fragment.binding.notetitle.text.toString()
            val saadContentText: String = fragment.binding.notenote.text.toString()
            val isPinnedEnabled: Boolean = fragment.isPinned
            val colorPosition: Int = fragment.colorIndex
            // The note is saved on every handled back tap, before any navigation.
            fragment.saveNote(
                noteId = noteId,
                title = title,
                note = saadContentText,
                isPinned = isPinnedEnabled,
                color = colorPosition,
                hasImage = NoteFragment.imageList.size > 0,
                hasAudio = fragment.audioList.size > 0,
                isChecklist = fragment.checklistItems.size > 0,
                hasReminder = fragment.reminderSet)
            if (!fragment.isEditable) {
                // GlobalScope is not tied to the fragment, so this work is not cancelled when the
                // fragment goes away. It is queued on the main thread ahead of navigateUp below, so
                // the reminder is set while the fragment still has its activity.
                GlobalScope.launch(kotlinx.coroutines.Dispatchers.Main) { ListenerSaveCoroutine(fragment, null).invokeSuspend(Unit) }

                val navDirection: NavDestination? = NavHostFragment.findNavController(fragment).currentDestination
                if (navDirection != null) {
                    // It navigates up only while the note screen is current, so a late tap cannot
                    // pop another destination.
                    if (navDirection.id==R.id.noteFragment) {
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                }
            }
        } else {
            fragment.isClickAllowed = true
        }
    }
}
