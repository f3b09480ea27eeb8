/*
 * Receives the date chosen in a DatePickerDialog and formats it into a label. It stores both the
 * text and the raw year, month and day in Ref boxes shared with the code that opened the dialog,
 * which reads the selection from them later.
 */
package app.notes.handlers;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final kotlin.jvm.internal.Ref.ObjectRef setDate;
    public final SaadTextView dateLabel;
    public final kotlin.jvm.internal.Ref.IntRef okYear;
    public final kotlin.jvm.internal.Ref.IntRef okMonth;
    public final kotlin.jvm.internal.Ref.IntRef okDay;

    public DatePickedListener(kotlin.jvm.internal.Ref.ObjectRef setDate, SaadTextView dateLabel, kotlin.jvm.internal.Ref.IntRef okYear,
                                         kotlin.jvm.internal.Ref.IntRef okMonth, kotlin.jvm.internal.Ref.IntRef okDay) {
        this.setDate = setDate;
        this.dateLabel = dateLabel;
        this.okYear = okYear;
        this.okMonth = okMonth;
        this.okDay = okDay;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        kotlin.jvm.internal.Ref.ObjectRef setDate = this.setDate;
        TextView textView = dateLabel;
        kotlin.jvm.internal.Ref.IntRef okYear = this.okYear;
        kotlin.jvm.internal.Ref.IntRef okMonth = this.okMonth;
        kotlin.jvm.internal.Ref.IntRef okDay = this.okDay;
        // getInstance starts from the current moment, and set(year, month, day) changes only the
        // date fields, so the time of day stays at the current time; only the date parts are
        // formatted.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, dayOfMonth);
        CharSequence format = DateFormat.format("yyyy, EEEE", calendar);
        CharSequence dayAndMonth = DateFormat.format("dd MMMM", calendar);
        // The text is the dd MMMM part, one space, then the yyyy, EEEE part; month and weekday
        // names follow the device locale.
        setDate.element = ((Object) dayAndMonth) + " " + ((Object) format);
        textView.setText((String) setDate.element);
        okYear.element = year;
        // The month is kept as the picker gives it, zero-based with January as 0, which is what
        // Calendar.set expects when SaveReminderAction reads it back.
        okMonth.element = month;
        okDay.element = dayOfMonth;
    }
}
