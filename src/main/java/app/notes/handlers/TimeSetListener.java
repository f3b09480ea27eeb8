/*
 * Receives the time chosen in the picker and shows it in the text view as 12-hour text with AM or
 * PM. It also stores the raw 24-hour hour and the minute in the shared holders.
 */
package app.notes.handlers;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import ads.InterstitialAds;

import kotlin.jvm.internal.Ref.IntRef;

import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final SaadTextView textView;
    public final IntRef okHour;
    public final IntRef okMinute;

    public TimeSetListener(SaadTextView textView, IntRef okHour, IntRef okMinute) {
        this.textView = textView;
        this.okHour = okHour;
        this.okMinute = okMinute;
    }

    @Override
    public void onTimeSet(TimePicker picker, int hour, int minute) {
        SaadTextView textView = this.textView;
        IntRef okHour = this.okHour;
        IntRef okMinute = this.okMinute;
        InterstitialAds.requireNonNullParameter(okHour, "$okHour");
        InterstitialAds.requireNonNullParameter(okMinute, "$okMinute");

        // Hours 12 through 23 give PM, and 0 through 11 give AM. For example, hour 12 gives PM and
        // hour 0 gives AM.
        String amPm = hour > 12 || hour != 0 && hour == 12 ? "PM" : "AM";

        // The hour is shown on the 12-hour clock. For example, hour 14 and minute 5 give "2:05 PM",
        // and hour 0 and minute 30 give "12:30 AM".
        textView.setText((hour % 12 == 0 ? 12 : hour % 12) + ":" + (minute < 10 ? ("0" + minute) : String.valueOf(minute)) + " " + amPm);
        // The holders keep the 24-hour value, for example 14 rather than the displayed 2.
        okHour.element = hour;
        okMinute.element = minute;
    }
}
