/*
 * Handles three more lock-screen buttons, chosen by kind: kind 0 enters the digit 8, kind 1 is
 * cancel and shuts the app down, and any other kind enters the digit 4. Both digit branches follow
 * the same four-digit rule, appending to the fragment's enteredDigits list and redrawing with
 * updatePinDots. On the fourth digit, when opened from settings, they post a delayed task:
 * PinLockVerifyTask kind 1 for the 8 key and PinLockTask2 kind 1 for the 4 key. Otherwise they
 * compare the list text with the stored pincode and either unlock or reset.
 */
package app.pinlock;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

public final class PinLockPadListener implements View.OnClickListener {
    private final int kind;
    private final PinLockFragment fragment;

    public PinLockPadListener(PinLockFragment pinLockFragment, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // At three digits, tapping 8 makes four: [1, 5, 9] becomes [1, 5, 9, 8], and its
                // text "[1, 5, 9, 8]" is what gets checked. More than three means a check is
                // already pending, and the tap is ignored.
                if (fragment.enteredDigits.size() < 3) {
                    fragment.enteredDigits.add("8");
                } else if (fragment.enteredDigits.size() != 3) {
                    return;
                } else {
                    fragment.enteredDigits.add("8");
                    // The four filled dots are drawn before the 200 ms delay so the full entry is
                    // seen before the task resets it.
                    fragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(fragment.fromSettings, Boolean.TRUE)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockVerifyTask(fragment, 1), 200L);
                        return;
                    }
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                        // The destination check keeps the lock screen's action from being used
                        // after the screen has already been left.
                        if (currentDestination != null && currentDestination.getId() == R.id.pinLockFragment) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                        }
                        return;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_pin), 0).show();
                    ArrayList<String> digits = fragment.enteredDigits;
                    // A wrong PIN empties the shared list; the updatePinDots call after the if
                    // chain then clears every dot.
                    digits.removeAll(digits);
                }
                fragment.updatePinDots();
                return;
            }
            case 1: {
                // Cancel logs an event, sets the static MainActivity.readIntentExtras flag before
                // the process ends, finishes the task's activities and exits.
                Fragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ((MainActivity) activity).logEvent("pinlock_cancle_clicked");
                }
                MainActivity.readIntentExtras = true;
                Activity hostActivity = fragment.getActivity();
                if (hostActivity != null) {
                    // finishAffinity finishes this activity and those below it in the same task
                    // that share its affinity.
                    hostActivity.finishAffinity();
                }
                // exit(0) stops the process, so nothing after it runs in practice.
                System.exit(0);
                // The throw keeps control from falling through into the default branch, which
                // would append a 4.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
            default: {
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (fragment.enteredDigits.size() < 3) {
                    fragment.enteredDigits.add("4");
                } else if (fragment.enteredDigits.size() != 3) {
                    return;
                } else {
                    fragment.enteredDigits.add("4");
                    fragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(fragment.fromSettings, Boolean.TRUE)) {
                        // Unlike the 8 key, the 4 key hands a full entry made from settings to
                        // PinLockTask2 kind 1.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockTask2(fragment, 1), 200L);
                        return;
                    }
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                        if (currentDestination != null && currentDestination.getId() == R.id.pinLockFragment) {
                            NavHostFragment.findNavController(fragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                        }
                        return;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_pin), 0).show();
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                }
                fragment.updatePinDots();
                return;
            }
        }
    }
}
