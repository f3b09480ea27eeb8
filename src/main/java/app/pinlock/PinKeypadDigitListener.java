/*
 * Handles taps on three keypad digit buttons of the PIN lock screen, picking the digit by the
 * action code given at construction: 0 enters 0, 1 enters 1, and any other value enters 6. Digits
 * accumulate in the fragment's enteredDigits list, and the fourth digit triggers a check. When the
 * screen was opened from settings, the check is handed to a task run 200 ms later on the main
 * thread. Otherwise the digits are matched against the stored "pincode" preference, and the app
 * either navigates home or shows an error and clears the list.
 */
package app.pinlock;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import ads.InterstitialAds;
import androidx.navigation.NavDestination;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

public final class PinKeypadDigitListener implements View.OnClickListener {
    /**
     * Action code chosen by the caller; only 0 and 1 are told apart, and every other value behaves
     * as the 6 key.
     */
    public final int action;
    public final PinLockFragment fragment;

    public PinKeypadDigitListener(PinLockFragment pinLockFragment, int i) {
        this.action = i;
        this.fragment = pinLockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action)  {
            case 0: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // Up to three digits are just appended, with the dots redrawn at the end of the
                // case. Once four are held, further taps fall into the final else and are ignored
                // until the list is cleared.
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("0");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("0");
                    // Dots are redrawn before the check so the fourth dot shows even while the
                    // delayed task is pending.
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, true)) {
                        // The 200 ms delay leaves the filled dots on screen before
                        // PinLockResetTask runs with code 0.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockResetTask(pinLockFragment, 0), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        // Navigation runs only while the lock screen is current, so a repeated or
                        // late tap cannot fire the home action from another destination, where
                        // navigate would throw.
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            NavHostFragment.findNavController(pinLockFragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                            return;
                        }
                        return;
                    } else {
                        // Toast duration 0 is the short length. The list is then emptied so the
                        // next tap starts a new four-digit entry.
                        Toast.makeText(pinLockFragment.getContext(), pinLockFragment.getString(R.string.wrong_pin), 0).show();
                        ArrayList<String> digits = pinLockFragment.enteredDigits;
                        digits.removeAll(digits);
                    }
                } else {
                    return;
                }
                pinLockFragment.updatePinDots();
                return;
            }
            // Same flow as the 0 key, except that the 1 key hands settings-mode entries to
            // PinLockTask with code 0.
            case 1: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("1");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("1");
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, true)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockTask(pinLockFragment, 0), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            NavHostFragment.findNavController(pinLockFragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                            return;
                        }
                        return;
                    } else {
                        Toast.makeText(pinLockFragment.getContext(), pinLockFragment.getString(R.string.wrong_pin), 0).show();
                        ArrayList<String> digits = pinLockFragment.enteredDigits;
                        digits.removeAll(digits);
                    }
                } else {
                    return;
                }
                pinLockFragment.updatePinDots();
                return;
            }
            // Same flow again for the 6 key, which posts PinLockAlternateTask with code 0 in
            // settings mode.
            default: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("6");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("6");
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, true)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockAlternateTask(pinLockFragment, 0), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            NavHostFragment.findNavController(pinLockFragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                            return;
                        }
                        return;
                    } else {
                        Toast.makeText(pinLockFragment.getContext(), pinLockFragment.getString(R.string.wrong_pin), 0).show();
                        ArrayList<String> digits = pinLockFragment.enteredDigits;
                        digits.removeAll(digits);
                    }
                } else {
                    return;
                }
                pinLockFragment.updatePinDots();
                return;
            }
        }
    }
}
