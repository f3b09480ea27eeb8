/*
 * Runs follow-up steps for the PIN lock screen, chosen by the action code: 0 locks the activity's
 * drawer, 1 advances the PIN setup or change dialogue after four digits, and any other value shows
 * a biometric prompt. The setup flow is a state machine kept in the fragment's fields
 * pinCodeAvailable, pinLockChanging, pinLockEntered and pinBuffer. The fragment's enteredDigits
 * holds the current four digits. The fingerprint listener posts code 2 on the main looper after
 * 200 ms.
 */
package app.pinlock;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.biometric.BiometricPrompt;

import ads.InterstitialAds;
import app.core.AppSettings;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PinLockTask2 implements Runnable {
    public final int action;
    public final PinLockFragment fragment;

    public PinLockTask2(PinLockFragment pinLockFragment, int i) {
        this.action = i;
        this.fragment = pinLockFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;

        switch (i) {
            case 0: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // Failures are swallowed, so a detached fragment or a host other than MainActivity
                // simply leaves the drawer unchanged.
                try {
                    ((MainActivity) pinLockFragment.requireActivity()).lockDrawer();
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // With no PIN yet, the first four digits are kept in pinBuffer and the user is
                // asked to confirm; the second set must equal them.
                if (!pinLockFragment.pinCodeAvailable) {
                    if (!pinLockFragment.pinLockEntered) {
                        // pinBuffer holds the toString form, for example "[1, 2, 3, 4]", so the
                        // confirmation compares like with like.
                        pinLockFragment.pinBuffer = pinLockFragment.enteredDigits.toString();
                        pinLockFragment.getBinding().promptText.setText(pinLockFragment.getString(R.string.confirm_pin));
                        pinLockFragment.pinLockEntered = true;
                        ArrayList<String> digits = pinLockFragment.enteredDigits;
                        digits.removeAll(digits);
                        pinLockFragment.updatePinDots();
                        return;
                    } else if (InterstitialAds.objectsEqual(pinLockFragment.pinBuffer, pinLockFragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        Context context = pinLockFragment.requireContext();
                        // The destination returned by savePin decides whether the lock screen is
                        // popped; any other destination leaves the stack alone.
                        NavDestination destination = pinLockFragment.savePin(settings, context, R.string.pin_set_successfully);
                        if ((destination != null && destination.getId() == R.id.pinLockFragment ? 1 : 0) == 0) {
                            return;
                        }
                        NavHostFragment.findNavController(pinLockFragment).popBackStack();
                        return;
                    }
                } else if (!pinLockFragment.pinLockChanging) {
                    String storedPin = PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", "");
                    if (InterstitialAds.objectsEqual(storedPin, pinLockFragment.enteredDigits.toString())) {
                        pinLockFragment.pinLockChanging = true;
                        pinLockFragment.getBinding().promptText.setText(pinLockFragment.getString(R.string.enter_new_4digit_code));
                    } else {
                        Toast.makeText(pinLockFragment.getContext(), pinLockFragment.getString(R.string.wrong_old_pin), 0).show();
                        // A wrong old PIN keeps pinLockChanging false, so the next four digits are
                        // checked as the old PIN again.
                        pinLockFragment.pinLockChanging = false;
                    }
                    // Digits are cleared on both outcomes so the next step starts from an empty
                    // row.
                    ArrayList<String> digits = pinLockFragment.enteredDigits;
                    digits.removeAll(digits);
                    pinLockFragment.updatePinDots();
                    return;
                } else if (!pinLockFragment.pinLockEntered) {
                    pinLockFragment.pinBuffer = pinLockFragment.enteredDigits.toString();
                    pinLockFragment.getBinding().promptText.setText(pinLockFragment.getString(R.string.confirm_pin));
                    pinLockFragment.pinLockEntered = true;
                    ArrayList<String> digits = pinLockFragment.enteredDigits;
                    digits.removeAll(digits);
                    pinLockFragment.updatePinDots();
                    return;
                } else if (InterstitialAds.objectsEqual(pinLockFragment.pinBuffer, pinLockFragment.enteredDigits.toString())) {
                    AppSettings.Settings2 settings = AppSettings.settings;
                    Context context = pinLockFragment.requireContext();
                    NavDestination destination = pinLockFragment.savePin(settings, context, R.string.pin_set_successfully);
                    if ((destination != null && destination.getId() == R.id.pinLockFragment ? 1 : 0) == 0) {
                        return;
                    }
                    NavHostFragment.findNavController(pinLockFragment).popBackStack();
                    return;
                }
                // Reached when the confirmation differs from pinBuffer in either mode.
                Toast.makeText(pinLockFragment.getContext(), pinLockFragment.getString(R.string.pin_mismatched), 0).show();
                Context requireContext = pinLockFragment.requireContext();
                SharedPreferences.Editor editor = requireContext.getSharedPreferences(requireContext.getPackageName(), 0).edit();
                // Writes the unchanged pinCodeAvailable value back to the "pincodeavailable" key
                // in the same package-named, mode-0 preferences file that PreferenceReader reads.
                // apply saves asynchronously.
                editor.putBoolean("pincodeavailable", pinLockFragment.pinCodeAvailable).apply();
                // Resetting pinLockEntered makes the next entry the first of a new pair.
                // pinLockChanging is left as is, so a change in progress does not ask for the old
                // PIN again.
                pinLockFragment.pinLockEntered = false;
                ArrayList<String> digits = pinLockFragment.enteredDigits;
                digits.removeAll(digits);
                pinLockFragment.updatePinDots();
                pinLockFragment.getBinding().promptText.setText(pinLockFragment.getText(R.string.enter_4_digit_pin_code));
                return;
            }
            default: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // Every prompt uses the fragment's background executor, set on attach, so no thread
                // is left behind per tap and the check below never throws.
                Executor executor = pinLockFragment.appExecutors.backgroundExecutor;
                androidx.fragment.app.FragmentActivity activity = (MainActivity) pinLockFragment.requireActivity();
                // ParamsHolder, built from the fragment, is the authentication callback.
                // BiometricPrompt delivers its results on the executor above rather than
                // necessarily on the main thread.
                ParamsHolder callback = new ParamsHolder(pinLockFragment);
                // The prompt cannot be built without an executor, so a null one fails here with
                // IllegalArgumentException before anything is shown.
                if (executor == null) {
                    throw new IllegalArgumentException("Executor must not be null.");
                }
                BiometricPrompt prompt = new BiometricPrompt(activity, executor, callback);
                String title = pinLockFragment.getString(R.string.authenticate_with_fingerprint);
                String negativeButtonText = pinLockFragment.getString(R.string.use_passcode);
                // Both strings must be non-empty. The negative button is required because the
                // prompt offers no device-credential fallback.
                if (TextUtils.isEmpty(title)) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                } else {
                    if (TextUtils.isEmpty(negativeButtonText)) {
                        throw new IllegalArgumentException("Negative text must be set and non-empty.");
                    }
                    TextUtils.isEmpty(negativeButtonText);
                    BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder().setTitle(title).setNegativeButtonText(negativeButtonText).build();
                    // authenticate only starts the prompt; the outcome arrives later through the
                    // callback.
                    prompt.authenticate(promptInfo);
                    return;
                }
            }
        }
    }
}
