package app.notes.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Commits the colour picked in the dialog. colorState is read at click time, so the last l written
 * into it becomes colorIndex, and then the dialog closes.
 */
public final  class ColorConfirmListener extends Object implements View.OnClickListener {
    public final NoteFragment fragment;
    public final bb.m_2 colorState;
    public final AlertDialog dialog;

    public ColorConfirmListener(NoteFragment noteFragment, bb.m_2 intRef, AlertDialog alertDialog) {
        this.fragment = noteFragment;
        this.colorState = intRef;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        NoteFragment noteFragment = this.fragment;
        bb.m_2 currentColor = this.colorState;
        Dialog shownDialog = this.dialog;
        NoteFragment.Companion companion = NoteFragment.companion;
        a3.a_2.i(noteFragment, "this$0");
        a3.a_2.i(currentColor, "$currentColor");
        noteFragment.colorIndex = currentColor.l;
        shownDialog.dismiss();
    }
}
