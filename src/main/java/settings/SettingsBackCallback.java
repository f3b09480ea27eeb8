/*
 * Enabled from its constructor. On back it asks the NavController for the current destination and
 * navigates up only from nav_settings. On any other destination the press is handled here and
 * nothing happens.
 */
package settings;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.settings.SettingsFragment;

/** System back on the settings screen: goes up while the settings screen is current. */
public final class SettingsBackCallback extends OnBackPressedCallback {
    public final SettingsFragment fragment;

    public SettingsBackCallback(SettingsFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // findNavController walks up from the fragment to the NavHostFragment that holds it.
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        if (destination != null && destination.getId() == R.id.nav_settings) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }
}
