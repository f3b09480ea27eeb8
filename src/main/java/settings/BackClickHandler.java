/*
 * Handles the settings screen's back action as a Kotlin no-argument function. Each call logs an
 * event, then checks the fragment's clicksEnabled flag. When the flag is set, it clears the flag,
 * has SettingsFragment re-enable it, and navigates up only while nav_settings is the current
 * destination. When the flag is clear, it only sets the flag back.
 */
package settings;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

import androidx.navigation.NavDestination;

public final class BackClickHandler extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public BackClickHandler(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_back_clicked");
        }
        SettingsFragment fragment = this.fragment;
        // Acts only while clicksEnabled is set; otherwise just sets it.
        if (fragment.clicksEnabled) {
            fragment.clicksEnabled = false;
            // Clicks are enabled again 500 ms later, whether or not the destination check below
            // lets this one navigate.
            SettingsFragment.reenableClicksLater(fragment);
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // Checking the current destination stops a navigateUp from running once the controller
            // has already left settings, for example when a second action arrives after the first
            // one has navigated.
            if (destination != null && destination.getId() == R.id.nav_settings) {
                NavHostFragment.findNavController(this.fragment).navigateUp();
            }
        } else {
            fragment.clicksEnabled = true;
        }
        // Function0 from Kotlin expects an Object result, so Unit is returned after every path.
        return Unit.INSTANCE;
    }
}
