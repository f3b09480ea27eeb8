package app.notes.handlers;

import android.app.AlertDialog;

import androidx.fragment.app.Fragment;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class DismissDialogAction extends bb.i_2 implements ab.a_2 {
    public final NoteFragment fragment;
    public final AlertDialog dialog;

    public DismissDialogAction(NoteFragment fragment, AlertDialog dialog) {
        super(0);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object e() {
        // Both flags are cleared every time. The dialog is dismissed only while all three fragment
        // checks pass; otherwise it stays up.
        fragment.wasAttached = false;
        fragment.reminderSet = false;
        if (fragment.K()) {
            Fragment base = fragment;
            if (!base.L && !base.w) {
                dialog.dismiss();
            }
        }
        return sa.i_2.a;
    }
}
