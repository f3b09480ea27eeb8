package app.notes.handlers;

import android.app.AlertDialog;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.util.Calendar;

public final class SaveReminderAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;
    public final kotlin.jvm.internal.Ref.IntRef yearHolder;
    public final kotlin.jvm.internal.Ref.IntRef monthHolder;
    public final kotlin.jvm.internal.Ref.IntRef dayHolder;
    public final kotlin.jvm.internal.Ref.IntRef hourHolder;
    public final kotlin.jvm.internal.Ref.IntRef minuteHolder;
    public final SwitchCompat reminderSwitch;
    public final EditText messageInput;
    public final AlertDialog dialog;

    public SaveReminderAction(NoteFragment fragment,
                                        kotlin.jvm.internal.Ref.IntRef year, kotlin.jvm.internal.Ref.IntRef month, kotlin.jvm.internal.Ref.IntRef day,
                                        kotlin.jvm.internal.Ref.IntRef hour, kotlin.jvm.internal.Ref.IntRef minute,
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
    public final Object invoke() {
        // Counterpart of DismissDialogAction, which clears these same two flags.
        fragment.wasAttached = true;
        fragment.reminderSet = true;

        // The snapshots are written back to the note, with a null snapshot stored as false. When
        // reminder is null, every write below is skipped.
        if (fragment.reminder != null) {
            Boolean bool = fragment.archivedState;
            fragment.reminder.sunday = bool != null ? bool.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool2 = fragment.dialogShown;
            fragment.reminder.monday = bool2 != null ? bool2.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool3 = fragment.selectOptionEnabled;
            fragment.reminder.tuesday = bool3 != null ? bool3.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool4 = fragment.clickOptionEnabled;
            fragment.reminder.wednesday = bool4 != null ? bool4.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool5 = fragment.checkedState;
            fragment.reminder.thursday = bool5 != null ? bool5.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool6 = fragment.pinnedState;
            fragment.reminder.friday = bool6 != null ? bool6.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean bool7 = fragment.lockedState;
            fragment.reminder.saturday = bool7 != null ? bool7.booleanValue() : false;
        }

        // Calendar starts from the current moment. Seconds and milliseconds are never set, so they
        // carry over from now into the stored time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(1, yearHolder.element);
        calendar.set(2, monthHolder.element);
        calendar.set(5, dayHolder.element);
        // The month is zero-based, as DatePicker reports it; for example 0 means January and 11
        // means December.
        calendar.set(yearHolder.element, monthHolder.element, dayHolder.element);
        calendar.set(11, hourHolder.element);
        calendar.set(12, minuteHolder.element);

        // lastPlayTime is updated even when there is no note to receive the time.
        fragment.lastPlayTime = calendar.getTimeInMillis();

        if (fragment.reminder != null) {
            fragment.reminder.time = fragment.lastPlayTime;
        }

        // messageEnabled always mirrors the switch. Switched off, the message is emptied rather
        // than kept from the text field.
        if (reminderSwitch.isChecked()) {
            if (fragment.reminder != null) {
                fragment.reminder.phraseFlag = reminderSwitch.isChecked();
            }

            if (fragment.reminder != null) {
                fragment.reminder.phrase = messageInput.getText().toString();
            }
        } else {
            if (fragment.reminder != null) {
                fragment.reminder.phraseFlag = reminderSwitch.isChecked();
            }

            if (fragment.reminder != null) {
                fragment.reminder.phrase = "";
            }
        }

        // The dialog is closed under the same three fragment checks as in DismissDialogAction.
        if (fragment.isVisible()) {
            Fragment base = fragment;
            if (!base.isDetached() && !base.isRemoving()) {
                dialog.dismiss();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
