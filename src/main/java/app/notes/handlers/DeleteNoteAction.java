/*
 * Handles the delete entry of a note's popup menu: it logs the click, closes the popup, then
 * checks whether the note holds anything. A note with a title, body text, images, audio or
 * checklist rows gets a confirmation dialog, and the dialog's positive button hands the actual
 * deletion to DialogClickListener with the fragment and 1. An empty note only gets a short toast.
 * invoke() always returns kotlin.Unit.INSTANCE, as a Function0 needs.
 */
package app.notes.handlers;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import app.home.ui.DialogClickListener2;
import app.home.ui.DialogClickListener;

public final class DeleteNoteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;
    public final PopupWindow popup;

    public DeleteNoteAction(NoteFragment noteFragment, PopupWindow popupWindow) {
        super(0);
        this.fragment = noteFragment;
        this.popup = popupWindow;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_dialog_delete_clicked");
        }
        // The popup is dismissed only while the fragment is visible, not being removed and not
        // detached, so a tap landing during teardown leaves the popup alone.
        if (this.fragment.isVisible() && !this.fragment.isRemoving() && !this.fragment.isDetached()) {
            this.popup.dismiss();
        }
        boolean hasContent = false;
        CharSequence text = this.fragment.getBinding().notetitle.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.notetitle.text");
        // Content counts as present when any text length is above zero, so a title of spaces alone
        // is enough. imageList is read as a static on NoteFragment, while audioList and
        // checklistItems belong to this fragment.
        if ((text.length() > 0) == true) {
            hasContent = true;
        } else {
            CharSequence noteBodyText = this.fragment.getBinding().notenote.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noteBodyText, "binding.notenote.text");
            if ((noteBodyText.length() > 0) == true) {
                hasContent = true;
            } else {
                if (NoteFragment.imageList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.audioList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.checklistItems.size() > 0) {
                    hasContent = true;
                }
            }
        }
        if (hasContent) {
            // The cancel button uses DialogClickListener2.NONE, and only the delete button carries
            // the fragment into DialogClickListener.
            AlertDialog dialog = new AlertDialog.Builder(this.fragment.getContext(), R.style.my_alert_theme).setMessage(this.fragment.getString(R.string.wanna_delete)).setNegativeButton(this.fragment.getString(R.string.cancel), DialogClickListener2.NONE).setPositiveButton(this.fragment.getString(R.string.delete), new DialogClickListener(this.fragment, 1)).setTitle(this.fragment.getString(R.string.alert)).setIcon(androidx.core.content.res.ResourcesCompat.getDrawable(this.fragment.getResources(), R.drawable.alert, null)).create();
            dialog.show();
            // getButton only returns buttons after show() has run; -2 and -1 are AlertDialog's
            // negative and positive button ids, tinted gray and green.
            dialog.getButton(-2).setTextColor(androidx.core.content.ContextCompat.getColor(this.fragment.requireContext(), R.color.Gray));
            dialog.getButton(-1).setTextColor(androidx.core.content.ContextCompat.getColor(this.fragment.requireContext(), R.color.Green));
        } else {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.note_is_empty), 0).show();
        }
        return kotlin.Unit.INSTANCE;
    }
}
