/*
 * Drawer action that logs the click and, when isReady is true, clears it, calls rearmDrawerClicks
 * and starts PremiumActivity with an explicit intent. When isReady is false, it only sets the flag
 * back to true and starts nothing.
 */
package app.hilt;

import android.content.Intent;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.PremiumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PremiumDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public PremiumDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.logEvent("main_activity_drawer_premium");
        MainActivity mainActivity = activity;
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);
            // The explicit intent is not wrapped in a try, so a launch failure propagates. closeDrawers() is
            // not called here.
            activity.startActivity(new Intent(activity, PremiumActivity.class));
        } else {
            // The logging above has already run, so a call that lands here is recorded even though
            // no screen opens.
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
