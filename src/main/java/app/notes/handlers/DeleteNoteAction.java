package app.notes.handlers;

import android.app.AlertDialog;
import android.util.TypedValue;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import ui.CancelClickListener;
import app.home.ui.DialogClickListener;

/**
 * Delete menu action. It asks for confirmation only when the note has content; an empty note gets
 * a toast and nothing is deleted.
 */
public final class DeleteNoteAction extends bb.i_2 implements ab.a_2 {
    public final NoteFragment fragment;
    public final PopupWindow popup;

    public DeleteNoteAction(NoteFragment noteFragment, PopupWindow popupWindow) {
        super(0);
        this.fragment = noteFragment;
        this.popup = popupWindow;
    }

    @Override
    public final Object e() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_dialog_delete_clicked");
        }
        if (this.fragment.K() && !this.fragment.w && !this.fragment.L) {
            this.popup.dismiss();
        }
        boolean hasContent = false;
        CharSequence text = this.fragment.getBinding().notetitle.getText();
        a3.a_2.h(text, "binding.notetitle.text");
        // Stops at the first hit: title, body, the static imageList, audio, then checklist. Any
        // character counts, so a title of only spaces is content.
        if ((text.length() > 0) == true) {
            hasContent = true;
        } else {
            CharSequence text2 = this.fragment.getBinding().notenote.getText();
            a3.a_2.h(text2, "binding.notenote.text");
            if ((text2.length() > 0) == true) {
                hasContent = true;
            } else {
                NoteFragment.Companion companion = NoteFragment.companion;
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
            ThreadLocal<TypedValue> typedValueCache = c0.g_2.a;
            // Cancel does nothing. The deletion itself is left to DialogClickListener with code 1.
            AlertDialog dialog = new AlertDialog.Builder(this.fragment.u(), R.style.my_alert_theme).setMessage(this.fragment.getString(R.string.wanna_delete)).setNegativeButton(this.fragment.getString(R.string.cancel), CancelClickListener.NONE).setPositiveButton(this.fragment.getString(R.string.delete), new DialogClickListener(this.fragment, 1)).setTitle(this.fragment.getString(R.string.alert)).setIcon(c0.g_2.a_2.a(this.fragment.getResources(), R.drawable.alert, null)).create();
            dialog.show();
            // Buttons are recoloured only after show(), because getButton can return null before
            // the dialog is built. -2 is the negative button and -1 the positive.
            Object colorLock = a0.a_2.a;
            dialog.getButton(-2).setTextColor(a0.a_2.d_2.a(this.fragment.l0(), R.color.Gray));
            dialog.getButton(-1).setTextColor(a0.a_2.d_2.a(this.fragment.l0(), R.color.Green));
        } else {
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.l0(), this.fragment.getString(R.string.note_is_empty), 0).show();
        }
        return sa.i_2.a;
    }
}
