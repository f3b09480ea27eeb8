/*
 * Processes one finished PIN entry for a PinLockFragment, stepping a set-or-change flow kept in
 * the fragment's pinCodeAvailable, pinLockChanging, pinLockEntered, pinBuffer and enteredDigits
 * fields. A first entry is buffered as list text and a matching second entry is saved with
 * savePin. When a PIN already exists, the old one must first match the "pincode" preference. Each
 * step clears enteredDigits and redraws the dots via updatePinDots. Its steps match
 * PinLockAlternateTask's; only the navigation flag is a boolean here, and both switch branches run
 * the same code.
 */
package app.pinlock;

import android.content.Context;
import android.widget.Toast;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import ads.InterstitialAds;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

import app.core.AppSettings;

public final class PinLockTask implements Runnable {
        public final PinLockFragment fragment;
        /**
         * Case 0 and every other value run identical code, so mode doesn't change behaviour.
         */
        public final int mode;

        public PinLockTask(PinLockFragment fragment, int mode) {
            this.mode = mode;
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            AppSettings.Settings2 settings;
            // Never assigned, so it stays false and only the destination test can trigger
            // navigation.
            boolean navigate = false;
            switch (this.mode) {
                default: {
                    PinLockFragment fragment = this.fragment;
                    // No stored PIN yet: alternate between buffering a first entry and confirming
                    // it.
                    if (!fragment.pinCodeAvailable) {
                        if (!fragment.pinLockEntered) {
                            // ArrayList.toString gives the bracketed form, e.g. "[5, 0, 5, 0]", so
                            // both entries compare as text.
                            fragment.pinBuffer = fragment.enteredDigits.toString();
                            fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                            fragment.pinLockEntered = true;
                            ArrayList<Integer> digits = fragment.enteredDigits;
                            // removeAll with the list itself removes every element, leaving it
                            // empty for the next entry.
                            digits.removeAll(digits);
                            fragment.updatePinDots();
                            return;
                        } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                            settings = AppSettings.settings;
                            Context context = fragment.requireContext();
                            NavDestination destination = fragment.savePin(settings, context, R.string.pin_set_successfully);
                            // The ternary binds last, so this reads (destination not null and id
                            // is pinLockFragment) ? true : navigate. With navigate false it is
                            // true only for that destination, and a null destination
                            // short-circuits before getId.
                            if (destination != null && destination.getId() == R.id.pinLockFragment ? true : navigate) {
                                NavHostFragment.findNavController(fragment).popBackStack();
                                return;
                            }
                            return;
                        }
                    } else if (!fragment.pinLockChanging) {
                        // Compares the stored "pincode" string with the entered list text via
                        // objectsEqual; a match needs the stored value in the same bracketed
                        // format.
                        if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                            fragment.pinLockChanging = true;
                            fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.enter_new_4digit_code));
                        } else {
                            // Wrong old PIN: a short toast (duration 0) appears and the verify
                            // prompt stays, so the next entry is checked as the old PIN again.
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_old_pin), 0).show();
                            fragment.pinLockChanging = false;
                        }
                        // Cleared after either outcome of the old-PIN check.
                        ArrayList<Integer> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    } else if (!fragment.pinLockEntered) {
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<Integer> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        settings = AppSettings.settings;
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached.
                        Context context = fragment.requireContext();
                        NavDestination destination = fragment.savePin(settings, context, R.string.pin_set_successfully);
                        if (destination != null && destination.getId() == R.id.pinLockFragment ? true : navigate) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                            return;
                        }
                        return;
                    }
                    // Confirmation failed. The "pincodeavailable" flag keeps its value (an old PIN stays) in the private
                    // preferences file named after the package, and the flow returns to the
                    // first-entry step. The fragment's pinCodeAvailable and pinLockChanging fields
                    // are left as they are, so a PIN change resumes at the new-PIN step.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                    Context context = fragment.requireContext();
                    context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                    fragment.pinLockEntered = false;
                    ArrayList<Integer> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    // getText returns the prompt as a CharSequence, keeping any styling from the
                    // string resource.
                    fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                    return;
                }
                // Duplicate of the default branch; keep the two in step when editing either.
                case 0: {
                    PinLockFragment fragment = this.fragment;
                    if (!fragment.pinCodeAvailable) {
                        if (!fragment.pinLockEntered) {
                            fragment.pinBuffer = fragment.enteredDigits.toString();
                            fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                            fragment.pinLockEntered = true;
                            ArrayList<Integer> digits = fragment.enteredDigits;
                            digits.removeAll(digits);
                            fragment.updatePinDots();
                            return;
                        } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                            settings = AppSettings.settings;
                            Context context = fragment.requireContext();
                            NavDestination destination = fragment.savePin(settings, context, R.string.pin_set_successfully);
                            // Same condition as above: pops the back stack only when savePin
                            // returned the pin lock destination.
                            if (destination != null && destination.getId() == R.id.pinLockFragment ? true : navigate) {
                                NavHostFragment.findNavController(fragment).popBackStack();
                                return;
                            }
                            return;
                        }
                    } else if (!fragment.pinLockChanging) {
                        // Same old-PIN comparison against the "pincode" preference as in the
                        // default branch.
                        if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                            fragment.pinLockChanging = true;
                            fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.enter_new_4digit_code));
                        } else {
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_old_pin), 0).show();
                            fragment.pinLockChanging = false;
                        }
                        ArrayList<Integer> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    } else if (!fragment.pinLockEntered) {
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<Integer> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        settings = AppSettings.settings;
                        Context context = fragment.requireContext();
                        NavDestination destination = fragment.savePin(settings, context, R.string.pin_set_successfully);
                        // Any destination other than the pin lock screen, or null, returns without
                        // navigating.
                        if (destination != null && destination.getId() == R.id.pinLockFragment ? true : navigate) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                    Context context = fragment.requireContext();
                    // Writes the fragment's current pinCodeAvailable back to "pincodeavailable",
                    // so a mismatch neither sets nor clears the stored flag relative to that
                    // field.
                    context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                    fragment.pinLockEntered = false;
                    ArrayList<Integer> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    // Back to the first-entry prompt; pinBuffer keeps the old first entry until
                    // the next first entry replaces it.
                    fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                    return;
                }
            }
        }
    }
