/*
 * Opens a time picker dialog preset to the current hour and minute and shown as a 12-hour clock.
 * Its style is a dark or light theme chosen from the darkmode preference. The picked time goes to
 * a TimeSetListener, which writes the text view and the shared hour and minute holders. As with
 * the date picker, the button colors are set after show(), since the dialog's buttons exist only
 * once it has been shown.
 */
package app.notes.handlers;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import prefs.PreferenceHelper;

import kotlin.Unit;

public final class TimePickerAction extends Lambda implements Function0 {
    public final NoteFragment fragment;
    public final SaadTextView timeView;
    public final IntRef hourRef;
    public final IntRef minuteRef;

    @Override
    public Object invoke() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, which is the range TimePickerDialog takes even when it
        // displays a 12-hour clock.
        int hour = calendar.get(java.util.Calendar.HOUR_OF_DAY);
        int minute = calendar.get(java.util.Calendar.MINUTE);
        int theme = PreferenceHelper.getBoolean(fragment.requireContext(), 0, "darkmode", false)
                ? R.style.my_time_picker_theme_Dark
                : R.style.my_time_picker_theme;
        Context context = fragment.requireContext();
        SaadTextView timeView = this.timeView;
        IntRef hourRef = this.hourRef;
        IntRef minuteRef = this.minuteRef;
        TimeSetListener listener = new TimeSetListener(timeView, hourRef, minuteRef);
        // The final false makes the picker show a 12-hour clock with AM and PM, which matches the
        // text that TimeSetListener writes.
        TimePickerDialog dialog = new TimePickerDialog(context, theme, listener, hour, minute, false);
        dialog.show();
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(fragment.getResources().getColor(R.color.Gray));
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(fragment.getResources().getColor(R.color.Green));
        return Unit.INSTANCE;
    }

    public TimePickerAction(NoteFragment fragment, SaadTextView timeView, IntRef hourRef, IntRef minuteRef) {
        super(0);
        this.fragment = fragment;
        this.timeView = timeView;
        this.hourRef = hourRef;
        this.minuteRef = minuteRef;
    }
}
