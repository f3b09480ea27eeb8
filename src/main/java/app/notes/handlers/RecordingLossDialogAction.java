package app.notes.handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.appcompat.app.AlertController;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class RecordingLossDialogAction extends bb.i_2 implements ab.a_2 {
    public final NoteFragment fragment;
    public final ImageView recordButton;
    public final Context context;
    public final AlertDialog dialog;
    public final bb.n<String> recordedText;
    public final Chronometer chronometer;

    public RecordingLossDialogAction(NoteFragment fragment, ImageView recordButton,
                                     Context context, AlertDialog dialog,
                                     bb.n<String> recordedText, Chronometer chronometer) {
        super(0);
        this.fragment = fragment;
        this.recordButton = recordButton;
        this.context = context;
        this.dialog = dialog;
        this.recordedText = recordedText;
        this.chronometer = chronometer;
    }

    @Override
    public final Object e() {
        // hasPendingUpdate decides between asking the user and just closing; with no pending
        // update, only the dialog passed in is dismissed.
        if (fragment.hasPendingUpdate) {
            boolean softInput = fragment.skipSave;
            // The record button is clicked before the prompt is built, and only when skipSave is
            // false. That same flag goes to the Back handler so it knows which case it is undoing.
            if (fragment.hasPendingUpdate && !softInput) {
                recordButton.performClick();
            }

            androidx.appcompat.app.AlertDialog.Builder b = new androidx.appcompat.app.AlertDialog.Builder(fragment.k0(),
                    R.style.AlertDialogStyle);
            AlertController.AlertParams params = b.a;
            params.g = params.a.getText(R.string.recordingloss);

            b.c(fragment.D(R.string.ok), new StopRecordingDialogClick(
                    recordedText,
                    fragment,
                    chronometer,
                    dialog));

            b.b(fragment.D(R.string.back), new ResumeRecordingDialogClick(
                    fragment,
                    softInput,
                    recordButton));

            // One TypedValue is reused for both theme lookups. The text color must be copied out
            // before the second lookup overwrites data. With no context or theme, both colors stay
            // 0.
            TypedValue v = new TypedValue();
            Resources.Theme theme = null;

            if (context != null) {
                theme = context.getTheme();
            }

            if (theme != null) {
                theme.resolveAttribute(R.attr.myTextcolor, v, true);
            }

            int color = v.data;
            // This local shadows the dialog field. The field is the dialog given to the OK handler
            // and dismissed in the else branch.
            androidx.appcompat.app.AlertDialog dialog = b.a();

            dialog.setOnShowListener(new DialogButtonColorizer(dialog, color));

            dialog.show();

            if (theme != null) {
                theme.resolveAttribute(R.attr.myColorPrimary, v, true);
            }

            int primary = v.data;

            Window window = dialog.getWindow();

            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(primary));
            }
        } else {
            dialog.dismiss();
        }
        return sa.i_2.a;
    }
}
