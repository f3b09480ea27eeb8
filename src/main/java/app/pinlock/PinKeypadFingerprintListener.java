/*
 * Handles taps on the 7 and 3 keypad buttons and on the fingerprint button of the PIN lock screen,
 * chosen by the action code: 0 is 7, 1 is fingerprint, and anything else is 3. The digit keys
 * follow the same four-digit entry flow as the other keypad listeners: they add to the fragment's
 * enteredDigits and check the stored "pincode" on the fourth digit. The fingerprint key acts only
 * outside settings mode. When fingerprint hardware is present, it posts PinLockTask2 with code 2
 * to show the biometric prompt.
 */
package app.pinlock;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import ads.InterstitialAds;
import androidx.navigation.NavDestination;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

public final class PinKeypadFingerprintListener implements View.OnClickListener {
    public final int action;
    public final PinLockFragment fragment;

    public PinKeypadFingerprintListener(PinLockFragment pinLockFragment, int i) {
        this.action = i;
        this.fragment = pinLockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        // Shared flag with two meanings. In the digit cases it marks that the lock screen is
        // current; in the fingerprint case it marks that hardware was found. It starts false, so a
        // swallowed exception leaves it false.
        boolean passed = false;

        switch (i) {
            case 0: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // With fewer than three digits, append and redraw. With exactly three, append the
                // fourth and check. With four already held, the tap is ignored.
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("7");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("7");
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, true)) {
                        // In settings mode the 200 ms delay lets the fourth dot render before
                        // PinLockResetTask runs with code 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockResetTask(pinLockFragment, 1), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        // Navigating only from the lock screen keeps a late tap from firing the
                        // home action from another destination.
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            passed = true;
                        }
                        if (passed) {
                            NavHostFragment.findNavController(pinLockFragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                            return;
                        }
                        return;
                    } else {
                        Toast.makeText(pinLockFragment.getContext(), pinLockFragment.getString(R.string.wrong_pin), 0).show();
                        ArrayList<String> digits = pinLockFragment.enteredDigits;
                        // A wrong PIN empties the list so the next tap starts fresh, and the dots
                        // are then redrawn below.
                        digits.removeAll(digits);
                    }
                } else {
                    return;
                }
                pinLockFragment.updatePinDots();
                return;
            }
            case 1: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                androidx.fragment.app.FragmentActivity activity = pinLockFragment.getActivity();
                // Logging is skipped when the fragment is detached; when it is attached, the
                // activity is cast to MainActivity.
                if (activity != null) {
                    ((MainActivity) activity).logEvent("pinlock_fingerprint_clicked");
                }
                Boolean fromSettings = pinLockFragment.fromSettings;
                InterstitialAds.requireNonNull(fromSettings);
                // In settings mode the fingerprint key does nothing.
                if (!fromSettings) {
                    Context context = pinLockFragment.requireContext();
                    try {
                        // Only hardware presence is checked here. Any exception leaves passed
                        // false and leads to the not-available toast.
                        FingerprintManager manager = context.getSystemService(FingerprintManager.class);
                        if (manager == null || !manager.isHardwareDetected()) {
                            passed = false;
                        } else {
                            passed = true;
                        }
                    } catch (Exception ignored) {
                    }
                    if (passed) {
                        // Code 2 selects the biometric prompt branch of PinLockTask2, which runs
                        // 200 ms later on the main thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockTask2(pinLockFragment, 2), 200L);
                        return;
                    } else {
                        Toast.makeText(pinLockFragment.requireContext(), pinLockFragment.getString(R.string.fingerprint_not_available), 0).show();
                        return;
                    }
                }
                return;
            }
            // The 3 key posts PinLockVerifyTask with code 2 in settings mode; otherwise it mirrors
            // the 7 key.
            default: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("3");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("3");
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, true)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockVerifyTask(pinLockFragment, 2), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            passed = true;
                        }
                        if (passed) {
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
