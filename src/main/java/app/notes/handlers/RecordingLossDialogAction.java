/*
 * Handles leaving the record dialog. When no recording has started, it just dismisses that dialog.
 * Otherwise it shows a second, themed alert asking the user to confirm losing the recording. OK
 * hands the recorded text, chronometer and record dialog to StopRecordingDialogClick, and Back
 * hands the paused state and record button to ResumeRecordingDialogClick. Colours for the buttons
 * and the window background come from the given context's theme.
 */
package app.notes.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;


import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class RecordingLossDialogAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;
    public final ImageView recordButton;
    public final Context context;
    public final AlertDialog dialog;
    /**
     * A shared box with the recorded text, passed unchanged to the OK handler.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<String> recordedText;
    public final Chronometer chronometer;

    public RecordingLossDialogAction(NoteFragment fragment, ImageView recordButton,
                                     Context context, AlertDialog dialog,
                                     kotlin.jvm.internal.Ref.ObjectRef<String> recordedText, Chronometer chronometer) {
        super(0);
        this.fragment = fragment;
        this.recordButton = recordButton;
        this.context = context;
        this.dialog = dialog;
        this.recordedText = recordedText;
        this.chronometer = chronometer;
    }

    @Override
    public final Object invoke() {
        // recordingStarted decides between asking the user and just closing; with no pending
        // update, only the dialog passed in is dismissed.
        if (fragment.recordingStarted) {
            boolean recordingWasPaused = fragment.recordingPaused;
            // The record button is clicked before the prompt is built, and only when recordingPaused is
            // false. That same flag goes to the Back handler so it knows which case it is undoing.
            if (fragment.recordingStarted && !recordingWasPaused) {
                recordButton.performClick();
            }

            androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity(),
                    R.style.AlertDialogStyle);
            b.setMessage(R.string.recordingloss);

            b.setPositiveButton(fragment.getString(R.string.ok), new StopRecordingDialogClick(
                    recordedText,
                    fragment,
                    chronometer,
                    dialog));

            b.setNegativeButton(fragment.getString(R.string.back), new ResumeRecordingDialogClick(
                    fragment,
                    recordingWasPaused,
                    recordButton));

            // One TypedValue is reused: it first holds myTextcolor for the buttons, then
            // myColorPrimary for the background. Each v.data is copied into a local before the
            // next resolveAttribute overwrites it. With a null context or theme, both colours read
            // as 0, a fully transparent ARGB value.
            TypedValue v = new TypedValue();
            Resources.Theme theme = null;

            if (context != null) {
                theme = context.getTheme();
            }

            if (theme != null) {
                theme.resolveAttribute(R.attr.myTextcolor, v, true);
            }

            int color = v.data;
            // This local shadows the dialog field. The new alert is the one shown and coloured,
            // while the field, the record dialog, went to the OK handler above.
            androidx.appcompat.app.AlertDialog dialog = b.create();

            // The text colour goes to a show listener because an AlertDialog's buttons exist only
            // once it is shown.
            dialog.setOnShowListener(new DialogButtonColorizer(dialog, color));

            dialog.show();

            if (theme != null) {
                theme.resolveAttribute(R.attr.myColorPrimary, v, true);
            }

            int primary = v.data;

            // The background is set after show, on the window the shown alert uses.
            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(primary));
            }
        } else {
            dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
