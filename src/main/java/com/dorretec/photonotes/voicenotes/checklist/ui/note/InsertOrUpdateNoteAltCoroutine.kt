/*
 * Schedules the fragment's reminder for the given note id when both reminder flags are true, then
 * leaves the note screen by popping the back stack on the main thread.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.note

import androidx.navigation.fragment.findNavController
import com.dorretec.photonotes.voicenotes.checklist.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun InsertOrUpdateNoteAltCoroutine(
    fragment: NoteFragment,
    noteId: Int
) {
    if (fragment.reminderConfirmed && fragment.reminderSet) {
        val reminder = fragment.reminder
        val t = reminder?.time!!
        fragment.scheduleReminder(noteId, t)
    }
    // The navigation calls are made on the main thread, whichever dispatcher this suspend function
    // was called from.
    withContext(Dispatchers.Main) {
        try {
            val currentDestination = fragment.findNavController().currentDestination
            if (currentDestination?.id == R.id.noteFragment) {
                fragment.findNavController().popBackStack()
            }
        } catch (_: Exception) {
            // navigation errors are ignored
        }
    }
}
