/*
 * Handles the system back press while the PIN lock screen is shown. If the screen was not opened
 * from settings, back finishes the task's activities and ends the process. If it was opened from
 * settings, back only leaves the lock screen.
 */
package app.pinlock;

import android.app.Activity;

import ads.InterstitialAds;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

public final class PinBackPressCallback extends androidx.activity.OnBackPressedCallback {
    public final PinLockFragment fragment;

    public PinBackPressCallback(PinLockFragment pinLockFragment) {
        // Passing true registers the callback as enabled, so it intercepts back presses as soon as
        // it is added.
        super(true);
        this.fragment = pinLockFragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (!InterstitialAds.objectsEqual(this.fragment.fromSettings, Boolean.TRUE)) {
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                activity.finishAffinity();
            }
            System.exit(0);
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Popping only while the lock screen is still the current destination keeps a late press
        // from removing some other screen.
        if (destination != null && destination.getId() == R.id.pinLockFragment) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }
    }
}
