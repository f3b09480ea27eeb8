/*
 * Handles one completed PIN entry on a PinLockFragment, driving a set-or-change flow held in the
 * fragment's fields. Without a stored PIN (pinCodeAvailable false), the first entry is kept in
 * pinBuffer and a matching second entry is saved through savePin. With a stored PIN, the old one
 * must first match the "pincode" preference, which sets pinLockChanging, and then the same
 * enter-and-confirm steps follow. Each step clears enteredDigits and calls updatePinDots, so the
 * next entry starts empty. The mode value picks a switch branch, but case 0 and the default branch
 * run the same steps.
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

public final class PinLockAlternateTask implements Runnable {
        public final PinLockFragment fragment;
        /**
         * Only 0 has its own case; any other value reaches default, which behaves the same.
         */
        public final int mode;

        public PinLockAlternateTask(PinLockFragment fragment, int mode) {
            this.mode = mode;
            this.fragment = fragment;
        }

        @Override
        public final void run() {
            AppSettings.Settings2 settings;
            // Set to 1 only when savePin's destination is the pin lock screen; 0 means no
            // navigation.
            int navigate = 0;
            switch (this.mode) {
                default: {
                    PinLockFragment fragment = this.fragment;
                    if (!fragment.pinCodeAvailable) {
                        if (!fragment.pinLockEntered) {
                            // Stores the list's text form, e.g. digits 1, 2, 3, 4 become "[1, 2,
                            // 3, 4]", which the confirm step compares against.
                            fragment.pinBuffer = fragment.enteredDigits.toString();
                            fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.confirm_pin));
                            fragment.pinLockEntered = true;
                            ArrayList<Integer> digits = fragment.enteredDigits;
                            // Removing the list's own elements from itself empties it, so the dots
                            // redraw blank for the confirm entry.
                            digits.removeAll(digits);
                            fragment.updatePinDots();
                            return;
                        } else if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                            settings = AppSettings.settings;
                            // requireContext throws IllegalStateException if the fragment is
                            // detached when this task runs.
                            Context context = fragment.requireContext();
                            NavDestination destination = fragment.savePin(settings, context, R.string.pin_set_successfully);
                            // A null destination or any other id leaves the back stack alone, and
                            // the task just returns.
                            if (destination != null && destination.getId() == R.id.pinLockFragment) {
                                navigate = 1;
                            }
                            if (navigate != 0) {
                                NavHostFragment.findNavController(fragment).popBackStack();
                                return;
                            }
                            return;
                        }
                    } else if (!fragment.pinLockChanging) {
                        // Old-PIN check: the preference text is compared through objectsEqual with
                        // the list text, so a stored value can match only if it is in the same
                        // bracketed form, such as "[1, 2, 3, 4]".
                        if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.requireContext(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                            fragment.pinLockChanging = true;
                            fragment.getBinding().pinPrompt.setText(fragment.getString(R.string.enter_new_4digit_code));
                        } else {
                            // Toast length 0 is Toast.LENGTH_SHORT. The prompt is not changed, so
                            // the next entry is checked as the old PIN again.
                            Toast.makeText(fragment.getContext(), fragment.getString(R.string.wrong_old_pin), 0).show();
                            fragment.pinLockChanging = false;
                        }
                        // Cleared on both outcomes so a failed old-PIN attempt doesn't carry
                        // digits into the retry.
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
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            navigate = 1;
                        }
                        if (navigate != 0) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                            return;
                        }
                        return;
                    }
                    // Mismatch: the "pincodeavailable" flag keeps the fragment's value (an old PIN stays) in the package-named
                    // private preferences and the confirm state is reset. pinBuffer keeps its
                    // value until the next first entry overwrites it.
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                    Context context = fragment.requireContext();
                    context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                    fragment.pinLockEntered = false;
                    ArrayList<Integer> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    // The prompt goes back to the first-entry text. pinLockChanging stays true, so
                    // the next entry is taken as a new first PIN without asking for the old one
                    // again.
                    fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                    return;
                }
                // Same steps as the default branch, line for line; a change to one needs the same
                // change in the other.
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
                            // savePin receives the shared AppSettings.settings instance and the
                            // pin_set_successfully string id; its returned destination decides
                            // navigation.
                            NavDestination destination = fragment.savePin(settings, context, R.string.pin_set_successfully);
                            if (destination != null && destination.getId() == R.id.pinLockFragment) {
                                navigate = 1;
                            }
                            if (navigate != 0) {
                                NavHostFragment.findNavController(fragment).popBackStack();
                                return;
                            }
                            return;
                        }
                    } else if (!fragment.pinLockChanging) {
                        // Same old-PIN check as above, comparing the "pincode" preference text
                        // with the entered list text.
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
                        if (destination != null && destination.getId() == R.id.pinLockFragment) {
                            navigate = 1;
                        }
                        if (navigate != 0) {
                            // popBackStack leaves the pin lock screen once savePin has returned
                            // that destination.
                            NavHostFragment.findNavController(fragment).popBackStack();
                            return;
                        }
                        return;
                    }
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.pin_mismatched), 0).show();
                    Context context = fragment.requireContext();
                    // Writes back the fragment's current flag, so a failed confirm leaves the
                    // stored value matching pinCodeAvailable as it was.
                    context.getSharedPreferences(context.getPackageName(), 0).edit().putBoolean("pincodeavailable", fragment.pinCodeAvailable).apply();
                    fragment.pinLockEntered = false;
                    ArrayList<Integer> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    fragment.getBinding().pinPrompt.setText(fragment.getText(R.string.enter_4_digit_pin_code));
                    return;
                }
            }
        }
    }
