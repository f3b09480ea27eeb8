/*
 * Handles the PIN-lock switch on the settings screen. Turning it on while PreferenceHelper reports
 * "pincodeavailable" as false opens the PIN lock screen with "fromsettings" set, instead of saving
 * anything, and only while nav_settings is current. In every other case it stores the switch value
 * under "pincodeactivated" in the package-named preferences and clears
 * MainActivity.readIntentExtras.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.navigation.fragment.NavHostFragment;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

import androidx.navigation.NavDestination;

import prefs.PreferenceHelper;

public final class PinLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public PinLockSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Fragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_pinlock_switch_clicked");
        }
        if (isChecked) {
            // Without a saved PIN, open the PIN screen instead of turning the lock on.
            if (!PreferenceHelper.getBoolean(fragment.requireContext(), 0, "pincodeavailable", false)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromsettings", true);
                NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                boolean onSettings = true;
                // A null destination or any destination other than nav_settings blocks the call,
                // so navigate is only given the settings action from the screen that owns it.
                if (destination == null || destination.getId() != R.id.nav_settings) {
                    onSettings = false;
                }
                if (onSettings) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.settings_to_pinLockFragment, bundle);
                    // Both returns skip the preference write and the readIntentExtras reset, so
                    // "pincodeactivated" keeps its earlier value. When the destination check
                    // fails, nothing but the log event happens.
                    return;
                }
                return;
            }
            Context context = fragment.requireContext();
            SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
            edit.putBoolean("pincodeactivated", true);
            edit.apply();
        } else {
            Context context = fragment.requireContext();
            SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
            edit.putBoolean("pincodeactivated", false);
            edit.apply();
        }
        // Reached only after a write, whether the lock was turned on or off. The flag is a static
        // field shared through MainActivity.
        MainActivity.readIntentExtras = false;
    }
}
