package app.notes.handlers;

import androidx.lifecycle.Observer;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.util.List;

import model.NoteData;

public final class NoteLiveDataObserver implements Observer {
    public final int mode;
    public final NoteFragment fragment;

    public NoteLiveDataObserver(NoteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                NoteFragment.Companion companion = NoteFragment.companion;
                // The list is refilled in place rather than replaced, so anything holding
                // checklistItems sees the new contents.
                fragment.checklistItems.clear();
                fragment.checklistItems.addAll((List) obj);
                // Errors from the refresh are swallowed, leaving the list updated but maybe not
                // redrawn.
                try {
                    fragment.refreshChecklist();
                } catch (Exception ignored) {}
                break;
            }
            default: {
                NoteFragment.Companion companion = NoteFragment.companion;
                // Each flag of the note is copied into a nullable snapshot. A null note leaves
                // every snapshot null, and SaveReminderAction reads null back as false.
                fragment.reminderSet = true;
                fragment.reminder = (NoteData) obj;
                Boolean valueOf = null;
                fragment.archivedState = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.archived) : null;
                fragment.dialogShown = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.dialogShown) : null;
                fragment.snackbarShown = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.snackbarShown) : null;
                fragment.trashEnabled = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.trashEnabled) : null;
                fragment.checkedState = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.checked) : null;
                fragment.pinnedState = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.pinned) : null;
                fragment.lockedState = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.locked) : valueOf;
            }
        }
    }
}
