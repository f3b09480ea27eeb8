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
        // Acts only while awaitingConfirm is set; otherwise just sets it.
        if (fragment.awaitingConfirm) {
            fragment.awaitingConfirm = false;
            // The biometric prompt is launched before the current destination is checked, on every
            // confirmed call.
            SettingsFragment.launchBiometricPrompt(fragment);
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // navigateUp runs only while nav_settings is still current. A confirmed call made
            // after leaving settings does not pop another screen.
            if (destination != null && destination.getId() == R.id.nav_settings) {
                NavHostFragment.findNavController(this.fragment).navigateUp();
            }
        } else {
            fragment.awaitingConfirm = true;
        }
        return Unit.INSTANCE;
    }
}
