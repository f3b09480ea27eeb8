/*
 * Drawer action that logs the click and, when isReady is true, clears it, calls rearmDrawerClicks,
 * opens the privacy URL from a string resource through a VIEW intent and closes the drawer.
 * Otherwise it only sets isReady back to true.
 */
package app.hilt;

import android.content.Intent;
import android.net.Uri;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacyDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public PrivacyDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.logEvent("main_activity_drawer_privacy");
        MainActivity mainActivity = activity;
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);
            // Any failure to open the URL is swallowed, and closeDrawers() still runs.
            try {
                // The URL is read from resources at click time, so a localized string is picked up
                // without touching this code. A failed resource lookup is also caught below.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getResources().getString(R.string.url_privacy)));
                activity.startActivity(intent);
            } catch (Exception ignored) {
            }
            activity.getBinding().drawerLayout.closeDrawers();
        } else {
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
