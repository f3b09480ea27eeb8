/*
 * Drawer action that logs the click and, when isReady is true, clears it, calls rearmDrawerClicks,
 * follows the home-to-settings navigation action and closes the drawer. When isReady is false, it
 * only sets the flag back to true and navigates nowhere.
 */
package app.hilt;

import androidx.navigation.NavController;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsDrawerAction extends Lambda implements Function0 {
    public final MainActivity activity;

    public SettingsDrawerAction(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Logging comes first and runs on every call, whichever branch follows.
        this.activity.logEvent("main_activity_drawer_settings");
        MainActivity mainActivity = activity;
        if (mainActivity.isReady) {
            mainActivity.isReady = false;
            MainActivity.rearmDrawerClicks(mainActivity);
            NavController navController;
            navController = activity.navController;
            // A null navController throws UninitializedPropertyAccessException naming the
            // property. Navigation and drawer closing are skipped, and isReady is left false.
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            } else {
                navController.navigate(R.id.home_to_settings, null);
                // Runs only after navigate returns. If navigate throws, closeDrawers() is skipped.
                activity.getBinding().drawerLayout.closeDrawers();
            }
        } else {
            mainActivity.isReady = true;
        }
        return Unit.INSTANCE;
    }
}
