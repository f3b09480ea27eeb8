package app.notes.handlers;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.util.Calendar;

public final class SaveReminderAction extends bb.i_2 implements ab.a_2 {
    public final NoteFragment fragment;
    public final bb.m_2 yearHolder;
    public final bb.m_2 monthHolder;
    public final bb.m_2 dayHolder;
    public final bb.m_2 hourHolder;
    public final bb.m_2 minuteHolder;
    public final SwitchCompat reminderSwitch;
    public final EditText messageInput;
    public final AlertDialog dialog;

    public SaveReminderAction(NoteFragment fragment,
                                        bb.m_2 year, bb.m_2 month, bb.m_2 day,
                                        bb.m_2 hour, bb.m_2 minute,
                                        SwitchCompat reminderSwitch, EditText messageInput,
                                        AlertDialog dialog) {
        super(0);
        this.fragment = fragment;
        this.yearHolder = year;
        this.monthHolder = month;
        this.dayHolder = day;
        this.hourHolder = hour;
        this.minuteHolder = minute;
        this.reminderSwitch = reminderSwitch;
        this.messageInput = messageInput;
        this.dialog = dialog;
    }

    @Override
    public final Object e() {
        // Counterpart of DismissDialogAction, which clears these same two flags.
        fragment.wasAttached = true;
        fragment.reminderSet = true;

        // The snapshots are written back to the note, with a null snapshot stored as false. When
        // reminder is null, every write below is skipped.
        if (fragment.reminder != null) {
            Boolean bool = fragment.archivedState;
            fragment.reminder.archived = bool != null ? bool.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool2 = fragment.dialogShown;
            fragment.reminder.dialogShown = bool2 != null ? bool2.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool3 = fragment.snackbarShown;
            fragment.reminder.snackbarShown = bool3 != null ? bool3.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool4 = fragment.trashEnabled;
            fragment.reminder.trashEnabled = bool4 != null ? bool4.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool5 = fragment.checkedState;
            fragment.reminder.checked = bool5 != null ? bool5.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool6 = fragment.pinnedState;
            fragment.reminder.pinned = bool6 != null ? bool6.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool7 = fragment.lockedState;
            fragment.reminder.locked = bool7 != null ? bool7.booleanValue() : false;
        }

        // Calendar starts from the current moment. Seconds and milliseconds are never set, so they
        // carry over from now into the stored time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, yearHolder.l);
        calendar.set(2, monthHolder.l);
        calendar.set(7, dayHolder.l);
        // The month is zero-based, as DatePicker reports it; for example 0 means January and 11
        // means December.
        calendar.set(yearHolder.l, monthHolder.l, dayHolder.l);
        calendar.set(11, hourHolder.l);
        calendar.set(12, minuteHolder.l);

        // lastPlayTime is updated even when there is no note to receive the time.
        fragment.lastPlayTime = calendar.getTimeInMillis();

        if (fragment.reminder != null) {
            fragment.reminder.reminderTime = fragment.lastPlayTime;
        }

        // messageEnabled always mirrors the switch. Switched off, the message is emptied rather
        // than kept from the text field.
        if (reminderSwitch.isChecked()) {
            if (fragment.reminder != null) {
                fragment.reminder.messageEnabled = reminderSwitch.isChecked();
            }

            if (fragment.reminder != null) {
                fragment.reminder.setMessage(messageInput.getText().toString());
            }
        } else {
            if (fragment.reminder != null) {
                fragment.reminder.messageEnabled = reminderSwitch.isChecked();
            }

            if (fragment.reminder != null) {
                fragment.reminder.message = "";
            }
        }

        // The dialog is closed under the same three fragment checks as in DismissDialogAction.
        if (fragment.K()) {
            Fragment base = fragment;
            if (!base.L && !base.w) {
                dialog.dismiss();
            }
        }

        return sa.i_2.a;
    }
}
