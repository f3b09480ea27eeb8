/*
 * Handles the drawer's feedback item and is called as a Kotlin function with no arguments. It logs
 * every call, then checks MainActivity's isReady flag. If the flag is set, it clears it, sends an
 * e-mail compose request through a chooser and closes the drawer. If the flag is clear, it only
 * sets it.
 */
package app.hilt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Drawer "Feedback": an e-mail to the support address through the e-mail apps (a toast when there
 * is none), then the drawer closes. The same shape as FeatureRequestDrawerAction.
 */
public final class FeedbackDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public FeedbackDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.logEvent("main_activity_drawer_feedback");
        MainActivity mainActivity = activity;
        // The flag is cleared before the work and set in the other branch, so two calls in a row
        // take turns between sending and re-arming.
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Notepad Feedback");
            // If the start fails with ActivityNotFoundException, a toast is shown instead, and the
            // drawer still closes below.
            try {
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.feedback)));
            } catch (ActivityNotFoundException unused) {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.no_email_client_installed), Toast.LENGTH_SHORT).show();
            }
            mainActivity.getBinding().drawerLayout.closeDrawers();
        } else {
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
