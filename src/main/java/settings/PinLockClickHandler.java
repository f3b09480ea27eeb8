package settings;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

import androidx.navigation.NavDestination;

/**
 * Opens the PIN screen on a confirmed call whether or not a PIN is already saved, passing
 * fromsettings=true.
 */
public final class PinLockClickHandler extends Lambda implements Function0 {
    public final SettingsFragment fragment;

    public PinLockClickHandler(SettingsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_pinlock_clicked");
        }
        SettingsFragment fragment = this.fragment;
        // Acts only while clicksEnabled is set; otherwise just sets it.
        if (fragment.clicksEnabled) {
            fragment.clicksEnabled = false;
            // Clicks are enabled again 500 ms later, whether or not the destination check below
            // lets this one navigate.
            SettingsFragment.reenableClicksLater(fragment);
            SettingsFragment settingsFragment = this.fragment;
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromsettings", true);
            NavDestination destination = NavHostFragment.findNavController(settingsFragment).getCurrentDestination();
            boolean onSettings = true;
            // Navigation happens only while nav_settings is current. From another destination the
            // call still clears clicksEnabled and schedules its reset, but it does not navigate.
            if (destination == null || destination.getId() != R.id.nav_settings) {
                onSettings = false;
            }
            if (onSettings) {
                NavHostFragment.findNavController(settingsFragment).navigate(R.id.settings_to_pinLockFragment, bundle);
            }
        } else {
            fragment.clicksEnabled = true;
        }
        return Unit.INSTANCE;
    }
}
