/*
 * Rate-now click handler for the rating dialog. It reads the current star rating and either shows
 * a thanks message and closes the dialog after a delay, or closes the dialog at once and tries to
 * open this app's store page. All four collaborators come through the constructor from
 * RateUsDrawerAction and are held as final fields.
 */
package app.hilt;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import kotlin.jvm.internal.Intrinsics;

public final class RateUsSubmitListener implements View.OnClickListener {
    public final MainActivity activity;
    public final RatingBar ratingBar;
    public final AlertDialog dialog;
    public final SaadTextView feedbackView;

    public RateUsSubmitListener(RatingBar ratingBar, AlertDialog dialog, MainActivity activity, SaadTextView feedbackView) {
        this.ratingBar = ratingBar;
        this.dialog = dialog;
        this.activity = activity;
        this.feedbackView = feedbackView;
    }

    @Override
    public final void onClick(View view) {
        RatingBar ratingBar = this.ratingBar;
        AlertDialog dialog = this.dialog;
        MainActivity activity = this.activity;
        SaadTextView feedbackView = this.feedbackView;
        // Throws NullPointerException at once if the activity reference is null.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A rating of 0 (none chosen) and a rating of 4 or more both dismiss and open the store
        // page. Anything in between, e.g. 3.5, shows the thanks text and posts dialog::dismiss to the main
        // looper after 800 ms.
        if (ratingBar.getRating() > 0.0f) {
            if (!(ratingBar.getRating() >= 4.0f)) {
                feedbackView.setText(activity.getString(R.string.feedback_thanks));
                new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 800L);
                return;
            }
            dialog.dismiss();
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()));
                activity.startActivity(intent);
            } catch (Exception e) {
            }
            return;
        }
        // Reached for a rating of 0 or less. The dialog is dismissed before the launch attempt, so
        // it closes even when the store cannot be opened.
        dialog.dismiss();
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getApplicationContext().getPackageName()));
            activity.startActivity(intent);
        } catch (Exception e) {
        }

    }
}
