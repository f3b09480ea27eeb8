/*
 * Saves the settings picked in the reminder dialog onto the fragment. It marks the reminder as
 * confirmed and set, copies the chosen repeat days, builds the time from the date and time held in
 * shared IntRef boxes, stores the optional message, and closes the dialog if the fragment can
 * still show it. Each write into the reminder object is skipped when fragment.reminder is null;
 * the fragment's own flags and reminderMillis are still updated.
 */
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
        fragment.reminderConfirmed = true;
        fragment.reminderSet = true;

        if (fragment.reminder != null) {
            // A repeat day left null, as the alarm observer leaves it when it got no reminder,
            // counts as false. Each day is copied on its own.
            Boolean sundayPicked = fragment.repeatSunday;
            fragment.reminder.sunday = sundayPicked != null ? sundayPicked.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean mondayPicked = fragment.repeatMonday;
            fragment.reminder.monday = mondayPicked != null ? mondayPicked.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean tuesdayPicked = fragment.repeatTuesday;
            fragment.reminder.tuesday = tuesdayPicked != null ? tuesdayPicked.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean wednesdayPicked = fragment.repeatWednesday;
            fragment.reminder.wednesday = wednesdayPicked != null ? wednesdayPicked.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean thursdayPicked = fragment.repeatThursday;
            fragment.reminder.thursday = thursdayPicked != null ? thursdayPicked.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean fridayPicked = fragment.repeatFriday;
            fragment.reminder.friday = fridayPicked != null ? fridayPicked.booleanValue() : false;
        }

        if (fragment.reminder != null) {
            Boolean saturdayPicked = fragment.repeatSaturday;
            fragment.reminder.saturday = saturdayPicked != null ? saturdayPicked.booleanValue() : false;
        }

        Calendar calendar = Calendar.getInstance();
        // Fields 1, 2, 5, 11 and 12 are Calendar.YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY and
        // MINUTE. The date is set field by field and then again with set(year, month, day), which
        // gives the same result as the combined call alone. The month is zero-based, as
        // DatePickedListener stores it.
        calendar.set(1, yearHolder.element);
        calendar.set(2, monthHolder.element);
        calendar.set(5, dayHolder.element);
        calendar.set(yearHolder.element, monthHolder.element, dayHolder.element);
        // Seconds and milliseconds are never set, so they keep the values from getInstance. For
        // hour 9 and minute 30, the time is 09:30 plus whatever seconds the clock showed when Save
        // ran. HOUR_OF_DAY takes 0 to 23.
        calendar.set(11, hourHolder.element);
        calendar.set(12, minuteHolder.element);

        // reminderMillis is updated even when there is no note to receive the time.
        fragment.reminderMillis = calendar.getTimeInMillis();

        if (fragment.reminder != null) {
            fragment.reminder.time = fragment.reminderMillis;
        }

        // With the switch on, the phrase is the input text, which may be empty. With it off, the
        // flag is false and the phrase is cleared to an empty string, so an earlier message is not
        // kept.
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

        // Same guard as DismissDialogAction: the dialog closes only while the fragment is visible
        // and not detached or being removed.
        if (fragment.isVisible()) {
            Fragment base = fragment;
            if (!base.isDetached() && !base.isRemoving()) {
                dialog.dismiss();
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
