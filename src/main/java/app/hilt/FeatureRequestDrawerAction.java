/*
 * Drawer action that logs the click and, when MainActivity's isReady flag allows, opens an email
 * chooser for a feature request and then closes the drawer. A call that finds the flag true clears
 * it, calls rearmDrawerClicks and does the work. A call that finds it false only sets it back to
 * true, so it does nothing beyond the logging.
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

public final class FeatureRequestDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public FeatureRequestDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.logEvent("main_activity_drawer_feature_request");
        MainActivity mainActivity = activity;
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);
            // SENDTO with a bare mailto: URI limits matching apps to email handlers, and the
            // recipient and subject travel as extras.
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
            intent.putExtra(Intent.EXTRA_SUBJECT, "Notepad Feature Request");
            try {
                mainActivity.startActivity(Intent.createChooser(intent, mainActivity.getString(R.string.request_new_feature)));
            } catch (ActivityNotFoundException unused1) {
                Toast.makeText(mainActivity, mainActivity.getString(R.string.no_email_client_installed), Toast.LENGTH_SHORT).show();
            }
            activity.getBinding().drawerLayout.closeDrawers();
        } else {
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
