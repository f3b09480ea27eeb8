/*
 * Finishes a four-digit entry made while the lock screen is in settings mode, posted 200 ms after
 * the fourth tap: kind 0 from the 2 key, kind 1 from the 8 key. Three fragment flags drive it:
 * pinCodeAvailable picks between first-time set-up and changing a PIN, pinLockChanging records
 * that the old PIN was accepted, and pinLockEntered that a first entry sits in pinBuffer. Each
 * step empties enteredDigits and redraws the dots, so the next four taps start fresh. Kinds 0, 1
 * and any other value run identical steps.
 */
package app.pinlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;


import ads.InterstitialAds;
import app.core.AppSettings;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

public final class PinLockVerifyTask implements Runnable {
    /**
     * Chooses the switch case in run; the case bodies are the same, so the value changes no
     * outcome.
     */
    private final int kind;
    /**
     * Held strongly, so the fragment stays reachable until the posted task has run.
     */
    private final PinLockFragment fragment;

    public PinLockVerifyTask(PinLockFragment pinLockFragment, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
    }

    // Confirms a newly entered PIN; when changing the PIN the old one is checked first
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                // In set-up mode, the first branch takes a first entry and the one after it takes
                // a confirmation.
                if (!fragment.pinCodeAvailable) {
                    if (!fragment.pinLockEntered) {
                        // Buffering the list text, such as "[4, 4, 8, 2]", keeps the first entry
                        // after the list is emptied.
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<String> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    }
                    // A confirmation equal to pinBuffer saves. Anything else drops through to the
                    // mismatch reset, even the same digits in another order such as [2, 8, 4, 4].
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        // The returned destination decides the exit; only when it is
                        // pinLockFragment is the back stack popped.
                        NavDestination currentDestination = fragment.savePin(settings, fragment.requireContext(), R.string.pin_set_successfully);
                        boolean isPinLockFragment = currentDestination != null && currentDestination.getId() == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                        return;
                    }
                } else if (!fragment.pinLockChanging) {
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        fragment.pinLockChanging = true;
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.enter_new_4digit_code));
                    } else {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_old_pin), 0).show();
                        // Leaving the flag false repeats the old-PIN check on the next entry.
                        fragment.pinLockChanging = false;
                    }
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (!fragment.pinLockEntered) {
                    fragment.pinBuffer = fragment.enteredDigits.toString();
                    fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                    fragment.pinLockEntered = true;
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                    AppSettings.Settings2 settings = AppSettings.settings;
                    NavDestination currentDestination = fragment.savePin(settings, fragment.requireContext(), R.string.pin_set_successfully);
                    boolean isPinLockFragment = currentDestination != null && currentDestination.getId() == R.id.pinLockFragment;
                    if (isPinLockFragment) {
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                    return;
                }
                // A mismatch in either mode ends here.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                Context context = fragment.requireContext();
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                // Re-saves pincodeavailable with the in-memory value; apply is asynchronous.
                editor.putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                // Clearing pinLockEntered sends the next entry back to the first-entry branch.
                // pinLockChanging is left as it is, so a change that failed confirmation does not
                // ask for the old PIN again.
                fragment.pinLockEntered = false;
                ArrayList<String> digits = fragment.enteredDigits;
                digits.removeAll(digits);
                fragment.updatePinDots();
                // The prompt returns to the four-digit request so the screen matches the
                // first-entry state.
                fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                return;
            }
            case 1: {
                // The steps are the same as in case 0.
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (!fragment.pinCodeAvailable) {
                    if (!fragment.pinLockEntered) {
                        // Each first-entry branch here writes pinBuffer before setting
                        // pinLockEntered, so a later confirmation compares against the entry just
                        // buffered.
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<String> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    }
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        NavDestination currentDestination = fragment.savePin(settings, fragment.requireContext(), R.string.pin_set_successfully);
                        // A null destination counts as not the lock screen, so nothing is popped.
                        boolean isPinLockFragment = currentDestination != null && currentDestination.getId() == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                        return;
                    }
                } else if (!fragment.pinLockChanging) {
                    // The mode comes from the pinCodeAvailable flag, not from whether a stored
                    // pincode exists.
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        fragment.pinLockChanging = true;
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.enter_new_4digit_code));
                    } else {
                        // The wrong-old-PIN toast uses the short duration (0).
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_old_pin), 0).show();
                        fragment.pinLockChanging = false;
                    }
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (!fragment.pinLockEntered) {
                    fragment.pinBuffer = fragment.enteredDigits.toString();
                    fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                    fragment.pinLockEntered = true;
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                    AppSettings.Settings2 settings = AppSettings.settings;
                    NavDestination currentDestination = fragment.savePin(settings, fragment.requireContext(), R.string.pin_set_successfully);
                    boolean isPinLockFragment = currentDestination != null && currentDestination.getId() == R.id.pinLockFragment;
                    if (isPinLockFragment) {
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                    return;
                }
                // Order here is toast, flag write, state reset, list clear, redraw, then prompt.
                // All of it runs on the main thread, because the task was posted through a Handler
                // on the main looper.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                Context context = fragment.requireContext();
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                // The flag goes to the package-named preferences file in private mode.
                editor.putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                fragment.pinLockEntered = false;
                ArrayList<String> digits = fragment.enteredDigits;
                digits.removeAll(digits);
                fragment.updatePinDots();
                fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                return;
            }
            default: {
                // Also the same as case 0; this case is taken for any kind other than 0 and 1.
                PinLockFragment fragment = this.fragment;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (!fragment.pinCodeAvailable) {
                    if (!fragment.pinLockEntered) {
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<String> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    }
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        // savePin is passed R.string.pin_set_successfully as its message id.
                        NavDestination currentDestination = fragment.savePin(settings, fragment.requireContext(), R.string.pin_set_successfully);
                        boolean isPinLockFragment = currentDestination != null && currentDestination.getId() == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                        return;
                    }
                } else if (!fragment.pinLockChanging) {
                    // With "[1, 2, 3, 4]" stored, typing 1, 2, 3, 4 gives equal text and moves to
                    // the new-PIN prompt; typing 1, 2, 4, 3 shows wrong_old_pin instead.
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        fragment.pinLockChanging = true;
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.enter_new_4digit_code));
                    } else {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_old_pin), 0).show();
                        fragment.pinLockChanging = false;
                    }
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (!fragment.pinLockEntered) {
                    fragment.pinBuffer = fragment.enteredDigits.toString();
                    fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                    // Setting pinLockEntered after buffering is what makes the next run take the
                    // confirmation branch.
                    fragment.pinLockEntered = true;
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                    AppSettings.Settings2 settings = AppSettings.settings;
                    NavDestination currentDestination = fragment.savePin(settings, fragment.requireContext(), R.string.pin_set_successfully);
                    boolean isPinLockFragment = currentDestination != null && currentDestination.getId() == R.id.pinLockFragment;
                    // popBackStack returns to the previous destination instead of going to a fixed
                    // one.
                    if (isPinLockFragment) {
                        NavHostFragment.findNavController(fragment).popBackStack();
                    }
                    return;
                }
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                Context context = fragment.requireContext();
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                editor.putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                fragment.pinLockEntered = false;
                ArrayList<String> digits = fragment.enteredDigits;
                digits.removeAll(digits);
                fragment.updatePinDots();
                // After this reset the flags and prompt match a fresh first-entry screen, with
                // pinLockChanging the one exception.
                fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                return;
            }
        }
    }
}
