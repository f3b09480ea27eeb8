/*
 * A single click listener class serves three uses, chosen by index. Index 0 reapplies the
 * fragment's stored color and closes the dialog. Index 1 closes the dialog only while the fragment
 * is visible and attached. Any other value toggles a checklist row between checked and unchecked.
 * The two Object fields change meaning with the index: for 0 and 1 they hold the fragment and an
 * AlertDialog, and otherwise a row view holder and its ChecklistEntry.
 */
package app.notes.handlers;

import android.app.AlertDialog;
import android.view.View;

import ads.InterstitialAds;

import app.adapters.CheckListAdapter;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import entity.ChecklistEntry;

public final class DialogClickHandler implements View.OnClickListener {
    public final Object target;
    public final Object dialog;

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0: {
                NoteFragment fragment = (NoteFragment) target;
                AlertDialog dialog = (AlertDialog) this.dialog;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // The theme is rebuilt from the fragment's stored colorIndex before the dialog is
                // dismissed.
                fragment.applyColorTheme(fragment.colorIndex);
                dialog.dismiss();
                return;
            }
            case 1: {
                NoteFragment fragment = (NoteFragment) target;
                AlertDialog dialog = (AlertDialog) this.dialog;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // If the fragment is hidden or detached, the dialog is left open and the click
                // does nothing.
                if (fragment.isVisible() && !fragment.isDetached()) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                CheckListAdapter.CheckItemViewHolder holder = (CheckListAdapter.CheckItemViewHolder) target;
                // In this branch the field named dialog carries the row's ChecklistEntry, not a
                // dialog.
                ChecklistEntry checkList = (ChecklistEntry) dialog;
                InterstitialAds.requireNonNullParameter(holder, "$holder");
                InterstitialAds.requireNonNullParameter(checkList, "$checkList");
                // A row with text flips its checked flag, the checkbox and the strike-through
                // together. Paint flag 16 is Paint.STRIKE_THRU_TEXT_FLAG, and 0 clears all paint
                // flags.
                if (!InterstitialAds.objectsEqual(holder.editText.getText().toString(), "")) {
                    if (checkList.checked) {
                        checkList.checked = false;
                        holder.editText.setPaintFlags(0);
                        holder.checkBox.setChecked(false);
                    } else {
                        checkList.checked = true;
                        holder.checkBox.setChecked(true);
                        holder.editText.setPaintFlags(16);
                    }
                } else {
                    // An empty row is always shown unchecked and without strike-through, but
                    // checkList.checked keeps whatever value it had.
                    holder.checkBox.setChecked(false);
                    holder.editText.setPaintFlags(0);
                }
                return;
            }
        }
    }

    public DialogClickHandler(Object target, Object dialog, int i) {
        this.index = i;
        this.target = target;
        this.dialog = dialog;
    }

    /**
     * Fixed at construction; it selects the branch that onClick takes.
     */
    public final int index;
}
