/*
 * Opens a date picker dialog preset to today's date and hands its result to a DatePickedListener.
 * That listener holds the text view for the date and the shared year, month and day holders. The
 * dialog is shown first, and only then are its cancel and confirm buttons recolored gray and
 * green. An AlertDialog's buttons exist only after show(), so recoloring them earlier would find
 * no buttons.
 */
package app.notes.handlers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import kotlin.Unit;

public final class DatePickerAction extends Lambda implements Function0 {
    public final NoteFragment fragment;
    public final SaadTextView dateView;
    /**
     * These IntRef holders come from the code that built this action, so any value written into
     * them is seen by that code too.
     */
    public final IntRef yearRef;
    public final IntRef monthRef;
    public final IntRef dayRef;

    @Override
    public Object invoke() {
        // The holder starts empty and is handed to the listener before the dialog is built.
        ObjectRef<DatePickerDialog> pickerRef = new ObjectRef<>();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), which is also what DatePickerDialog
        // expects, so the value is passed through unchanged.
        int month = calendar.get(java.util.Calendar.MONTH);
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        Context context = fragment.requireContext();
        SaadTextView dateView = this.dateView;
        IntRef yearRef = this.yearRef;
        IntRef monthRef = this.monthRef;
        IntRef dayRef = this.dayRef;
        DatePickedListener listener = new DatePickedListener(pickerRef, dateView, yearRef, monthRef, dayRef);
        // The dialog opens on today's date, not on the values already in the year, month and day
        // holders.
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.my_dialog_theme, listener, year, month, day);
        dialog.show();
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(fragment.getResources().getColor(R.color.Gray));
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(fragment.getResources().getColor(R.color.Green));
        return Unit.INSTANCE;
    }

    public DatePickerAction(NoteFragment fragment, SaadTextView dateView, IntRef yearRef, IntRef monthRef, IntRef dayRef) {
        super(0);
        this.fragment = fragment;
        this.dateView = dateView;
        this.yearRef = yearRef;
        this.monthRef = monthRef;
        this.dayRef = dayRef;
    }
}
