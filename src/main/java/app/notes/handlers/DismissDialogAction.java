/*
 * Removes the note's reminder: both reminder flags are reset and cancelReminder runs before the
 * dialog is closed.
 */
package app.notes.handlers;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class DismissDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;
    public final AlertDialog dialog;

    public DismissDialogAction(NoteFragment fragment, AlertDialog dialog) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        fragment.reminderConfirmed = false;
        fragment.reminderSet = false;
        // Removing the reminder cancels the alarm scheduled for this note.
        fragment.cancelReminder();
        // The dialog is dismissed only while the fragment is visible and neither detached nor
        // being removed. Otherwise it stays open, but the flags and cancellation above have
        // already taken effect.
        if (fragment.isVisible()) {
            Fragment base = fragment;
            if (!base.isDetached() && !base.isRemoving()) {
                dialog.dismiss();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
