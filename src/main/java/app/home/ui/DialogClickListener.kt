/*
 * Handles the positive-button press of a confirmation dialog and acts on the host fragment that
 * kind selects. Kind 0 treats the host as HomeFragment. For each selected note it cancels that
 * note's broadcast alarm, then deletes the note or moves it to trash according to a stored
 * preference, and afterwards refreshes the list. Kind 1 treats the host as NoteFragment and
 * finishes the note, and any other kind treats it as TrashFragment and deletes the selected notes
 * outright.
 */
package app.home.ui

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper

import androidx.fragment.app.Fragment

import com.dorretec.photonotes.voicenotes.checklist.reminder.MyBroadcastReceiver
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment

import prefs.PreferenceHelper

/**
 * kind must match the real type of host, because each branch casts host and a mismatch throws
 * ClassCastException; the pressed button index is never read.
 */
class DialogClickListener(
    val host: Fragment,
    val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(
        di: DialogInterface?,
        i: Int
    ) {
        when (kind) {
            0 -> (host as HomeFragment).run {

                val selectedNotes = notesAdapter.getSelectedNotes()

                for (note in selectedNotes) {
                    try {
                        val alarmId = note.noteId
                        val alarmIntent = Intent(
                            this.requireContext(),
                            MyBroadcastReceiver::class.java
                        )

                        val alarmPendingIntent = this.activity?.let {
                            // The note id is the request code, so cancel only removes an alarm
                            // whose PendingIntent has this request code and an equal Intent for
                            // MyBroadcastReceiver; a detached fragment has no activity, so the
                            // cancel is skipped.
                            PendingIntent.getBroadcast(
                                it.applicationContext,
                                alarmId,
                                alarmIntent,
                                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }

                        if (alarmPendingIntent != null) {
                            val alarmManager =
                                this.requireContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
                            alarmManager.cancel(alarmPendingIntent)
                        }
                    } catch (e: Exception) {
                        // a failed alarm cancel does not stop the deletion
                    }

                    // When the preference was never stored, the default true applies and notes go
                    // to trash; only an explicit false deletes them permanently.
                    if (!PreferenceHelper.getBoolean(
                            this.requireContext(), 0,
                            "trashenabled", true
                        )
                    ) {
                        viewModel.deleteNote(note.noteId)

                    } else {
                        viewModel.moveToTrash(note.noteId, true)

                    }
                }

                notesAdapter.notifyDataSetChanged()
                loadNotes()
                updateViewState()
                clearSelection()
                loadNotes()


            }

            1 -> (host as NoteFragment).run {
                finishNote()
            }


            else -> (host as TrashFragment).run {

                val selectedNotes = notesAdapter.getSelectedNotes()
                for (note in selectedNotes) {
                    viewModel.deleteNote(note.noteId)

                }

                // The adapter refresh runs 500 ms later on the main thread, after clearSelection
                // has already run.
                Handler(Looper.getMainLooper()).postDelayed({
                    notesAdapter.notifyDataSetChanged()
                }, 500)
                clearSelection()
            }
        }
    }

}
