/*
 * Unlocks the app on a fingerprint match. Only success is overridden, so failures and errors keep
 * the base class's empty handlers. On success it moves to the main thread before it touches
 * navigation.
 */
package app.pinlock;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

/**
 * Result callback of the fingerprint prompt on the lock screen (PinLockTask2). A recognised
 * fingerprint unlocks the app like a correct PIN: it goes on to the home screen while the lock
 * screen is still current. Errors and failed attempts leave the keypad in use.
 */
public final class ParamsHolder extends BiometricPrompt.AuthenticationCallback {
    public final PinLockFragment fragment;

    public ParamsHolder(PinLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        // The prompt reports on its executor, a background thread; navigation runs on the main one.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The fragment may be detached by the time the post runs, and findNavController would
            // then throw.
            if (!fragment.isAdded()) {
                return;
            }
            NavController navController = NavHostFragment.findNavController(fragment);
            NavDestination destination = navController.getCurrentDestination();
            // The action is defined only from the lock screen, so navigating it from any other
            // destination would throw; the check also stops a second success from navigating
            // twice.
            if (destination != null && destination.getId() == R.id.pinLockFragment) {
                navController.navigate(R.id.action_pinLockFragment_to_nav_home, null);
            }
        });
    }
}
