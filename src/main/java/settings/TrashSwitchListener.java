/*
 * Saves the trash switch from the settings screen. On each change it logs an event through the
 * host MainActivity and writes the switch value under "trashenabled" in the package-named
 * preferences. It then has the fragment refresh its summaries.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

public final class TrashSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public TrashSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SettingsFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_trash__clicked");
        }
        // Both branches write the same key and differ only in the boolean stored, so the saved
        // value always equals isChecked.
        if (isChecked) {
            Context context = fragment.requireContext();
            SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
            edit.putBoolean("trashenabled", true);
            edit.apply();
        } else {
            Context context = fragment.requireContext();
            SharedPreferences.Editor edit = context.getSharedPreferences(context.getPackageName(), 0).edit();
            edit.putBoolean("trashenabled", false);
            edit.apply();
        }
        // This runs after either branch; apply has already updated the in-memory value the
        // summaries read.
        fragment.updateSummaries();
    }
}
