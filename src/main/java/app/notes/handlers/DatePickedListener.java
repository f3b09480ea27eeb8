package app.notes.handlers;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final bb.n setDate;
    public final SaadTextView dateLabel;
    public final bb.m_2 okYear;
    public final bb.m_2 okMonth;
    public final bb.m_2 okDay;

    public DatePickedListener(bb.n setDate, SaadTextView dateLabel, bb.m_2 okYear,
                                         bb.m_2 okMonth, bb.m_2 okDay) {
        this.setDate = setDate;
        this.dateLabel = dateLabel;
        this.okYear = okYear;
        this.okMonth = okMonth;
        this.okDay = okDay;
    }

    /**
     * The month is zero-based, as DatePicker gives it, and is stored without change.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        bb.n setDate = this.setDate;
        TextView textView = dateLabel;
        bb.m_2 okYear = this.okYear;
        bb.m_2 okMonth = this.okMonth;
        bb.m_2 okDay = this.okDay;
        Calendar calendar = Calendar.getInstance();
        // Only the date is changed; the time of day stays at now, which the date-only formats
        // ignore.
        calendar.set(year, month, dayOfMonth);
        CharSequence format = DateFormat.format("yyyy, EEEE", calendar);
        CharSequence format2 = DateFormat.format("dd MMMM", calendar);
        // The label reads as the day and full month name, then the year and full weekday. Names
        // follow the device locale. The text is kept in setDate and shown from there.
        setDate.l = ((Object) format2) + " " + ((Object) format);
        textView.setText((String) setDate.l);
        okYear.l = year;
        okMonth.l = month;
        okDay.l = dayOfMonth;
    }
}
