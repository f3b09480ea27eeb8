/*
 * Reacts to rating changes in the rating dialog. A rating of 4 or more closes the dialog and tries
 * to open this app's store page, and lower ratings are ignored. fromUser is not checked, so
 * programmatic changes count too.
 */
package app.hilt;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.RatingBar;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public RatingChangeListener(MainActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        MainActivity mainActivity = activity;
        AlertDialog dialogInterface = dialog;

        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        // A rating of 4.0 passes this check and 3.5 returns, which matches the upper band
        // RateUsSubmitListener uses.
        if (rating < 4.0f) {
            return;
        }
        // Dismiss is skipped while the activity is finishing or destroyed, but the store launch
        // below is still attempted.
        if (!mainActivity.isFinishing() && !mainActivity.isDestroyed())
            dialogInterface.dismiss();
        try {

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity.getApplicationContext().getPackageName()));
            mainActivity.startActivity(intent);
        } catch (Exception unused) {
        }


    }
}
