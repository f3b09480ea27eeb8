/*
 * Commits a color picked in a dialog: on click it copies the IntRef's current element into the
 * fragment's colorIndex and dismisses the dialog. Because the IntRef is a shared mutable holder,
 * the value read is whatever it holds at the moment of the click, not at construction.
 */
package app.notes.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final  class ColorConfirmListener extends Object implements View.OnClickListener {
    public final NoteFragment fragment;
    public final kotlin.jvm.internal.Ref.IntRef colorState;
    public final AlertDialog dialog;

    public ColorConfirmListener(NoteFragment noteFragment, kotlin.jvm.internal.Ref.IntRef intRef, AlertDialog alertDialog) {
        this.fragment = noteFragment;
        this.colorState = intRef;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        NoteFragment noteFragment = this.fragment;
        kotlin.jvm.internal.Ref.IntRef currentColor = this.colorState;
        Dialog shownDialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentColor, "$currentColor");
        noteFragment.colorIndex = currentColor.element;
        shownDialog.dismiss();
    }
}
