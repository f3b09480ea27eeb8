/*
 * Drawer action that logs the click and, when isReady is true, clears it, calls rearmDrawerClicks,
 * offers a plain-text share through the system chooser and closes the drawer. A call that finds
 * isReady false only sets it back to true.
 */
package app.hilt;

import android.content.Intent;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public ShareDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.logEvent("main_activity_drawer_share");
        MainActivity mainActivity = activity;
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            // The message is a fixed line followed by a store details URL that ends in this
            // application's package name; for example, package a.b ends the URL with id=a.b.
            intent.putExtra(Intent.EXTRA_TEXT, "\nfollow this link to download Notepad\n" + "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName());
            // The chooser always shows the app picker. startActivity is not wrapped, so failures
            // propagate and skip closeDrawers().
            activity.startActivity(Intent.createChooser(intent, "Share using"));
            activity.getBinding().drawerLayout.closeDrawers();
        } else {
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
