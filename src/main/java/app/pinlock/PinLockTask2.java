package app.pinlock;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.biometrics.BiometricManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.c0_2;
import androidx.biometric.BiometricPrompt;
import androidx.biometric.x_2;
import androidx.biometric.y;
import androidx.fragment.app.u0;
import androidx.fragment.app.v0_2;
import androidx.fragment.app.z_2;

import ads.InterstitialAds;
import app.core.AppSettings;
import app.factory.CoroutineUtilsKt;
import e1.q_2;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Task posted by the keypad listeners. action 0 locks the drawer. 1 handles a completed four-digit
 * entry in settings mode by setting or changing the PIN. Any other value starts the biometric
 * prompt.
 */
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
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // Any failure in the cast or the call is ignored, so a delayed run after the host
                // changed does nothing.
                try {
                    ((MainActivity) pinLockFragment.k0()).lockDrawer();
                } catch (Exception ignored) {
                }
                return;
            }
            case 1: {
                PinLockFragment pinLockFragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // State flow: without a PIN, the first entry goes to pinBuffer and a second entry
                // must match it. With a PIN, the old one must be verified before the new one is
                // entered twice.
                if (!pinLockFragment.pinCodeAvailable) {
                    if (!pinLockFragment.pinLockEntered) {
                        // pinBuffer keeps the toString form, e.g. "[1, 2, 3, 4]". The confirmation
                        // is therefore compared in the same format.
                        pinLockFragment.pinBuffer = pinLockFragment.enteredDigits.toString();
                        pinLockFragment.getBinding().promptText.setText(pinLockFragment.D(R.string.confirm_pin));
                        pinLockFragment.pinLockEntered = true;
                        ArrayList<String> digits = pinLockFragment.enteredDigits;
                        digits.removeAll(digits);
                        pinLockFragment.updatePinDots();
                        return;
                    } else if (InterstitialAds.objectsEqual(pinLockFragment.pinBuffer, pinLockFragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        Context context = pinLockFragment.l0();
                        q_2 destination = v0_2.d(pinLockFragment, R.string.pin_set_successfully, u0.a(pinLockFragment.enteredDigits, settings, context, pinLockFragment), 0, settings, pinLockFragment);
                        // Pop back only when the returned destination is the lock screen. Null or
                        // another screen leaves navigation alone.
                        if ((destination != null && destination.s == R.id.pinLockFragment ? 1 : 0) == 0) {
                            return;
                        }
                        CoroutineUtilsKt.findNavController(pinLockFragment).l();
                        return;
                    }
                } else if (!pinLockFragment.pinLockChanging) {
                    String storedPin = PreferenceReader.readString(pinLockFragment.l0(), 0, "pincode", "");
                    // Old PIN check: on a match pinLockChanging turns true and the next four
                    // digits become the new PIN.
                    if (InterstitialAds.objectsEqual(storedPin, pinLockFragment.enteredDigits.toString())) {
                        pinLockFragment.pinLockChanging = true;
                        pinLockFragment.getBinding().promptText.setText(pinLockFragment.D(R.string.enter_new_4digit_code));
                    } else {
                        c0_2.d(pinLockFragment, R.string.wrong_old_pin, pinLockFragment.u(), 0);
                        // A wrong old PIN keeps pinLockChanging false, so the next entry is
                        // checked against the old PIN again.
                        pinLockFragment.pinLockChanging = false;
                    }
                    // Digits are cleared in both branches so the next step starts empty.
                    ArrayList<String> digits = pinLockFragment.enteredDigits;
                    digits.removeAll(digits);
                    pinLockFragment.updatePinDots();
                    return;
                } else if (!pinLockFragment.pinLockEntered) {
                    // First entry of the new PIN. The confirmation prompt follows and
                    // pinLockEntered marks that the next entry is the confirmation.
                    pinLockFragment.pinBuffer = pinLockFragment.enteredDigits.toString();
                    pinLockFragment.getBinding().promptText.setText(pinLockFragment.D(R.string.confirm_pin));
                    pinLockFragment.pinLockEntered = true;
                    ArrayList<String> digits = pinLockFragment.enteredDigits;
                    digits.removeAll(digits);
                    pinLockFragment.updatePinDots();
                    return;
                } else if (InterstitialAds.objectsEqual(pinLockFragment.pinBuffer, pinLockFragment.enteredDigits.toString())) {
                    AppSettings.Settings2 settings = AppSettings.settings;
                    Context context = pinLockFragment.l0();
                    q_2 destination = v0_2.d(pinLockFragment, R.string.pin_set_successfully, u0.a(pinLockFragment.enteredDigits, settings, context, pinLockFragment), 0, settings, pinLockFragment);
                    if ((destination != null && destination.s == R.id.pinLockFragment ? 1 : 0) == 0) {
                        return;
                    }
                    CoroutineUtilsKt.findNavController(pinLockFragment).l();
                    return;
                }
                // Reached when a confirmation differs from pinBuffer on either path.
                // pinLockEntered is reset, so the next four digits become a new first entry.
                Toast.makeText(pinLockFragment.u(), pinLockFragment.D(R.string.pin_mismatched), 0).show();
                Context requireContext = pinLockFragment.l0();
                // This is the same file PreferenceReader reads: named after the package, mode 0.
                SharedPreferences.Editor editor = requireContext.getSharedPreferences(requireContext.getPackageName(), 0).edit();
                editor.putBoolean("pincodeavailable", false).apply();
                pinLockFragment.pinLockEntered = false;
                ArrayList<String> digits = pinLockFragment.enteredDigits;
                digits.removeAll(digits);
                pinLockFragment.updatePinDots();
                pinLockFragment.getBinding().promptText.setText(pinLockFragment.E(R.string.enter_4_digit_pin_code));
                return;
            }
            default: {
                PinLockFragment pinLockFragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // A new single-thread executor is created for each prompt. Executors never returns
                // null here, so the check below never throws.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                androidx.fragment.app.q_2 activity = (MainActivity) pinLockFragment.k0();
                ParamsHolder callback = new ParamsHolder(pinLockFragment);
                if (executor == null) {
                    throw new IllegalArgumentException("Executor must not be null.");
                }
                z_2 fragmentManager = activity.q();
                androidx.biometric.p_2 viewModel = BiometricPrompt.b(activity);
                // The executor and ParamsHolder callback are set only when the view model exists.
                if (viewModel != null) {
                    viewModel.c = executor;
                    viewModel.d = callback;
                }
                String title = pinLockFragment.D(R.string.authenticate_with_fingerprint);
                String negativeButtonText = pinLockFragment.D(R.string.use_passcode);
                // Both the title and the negative-button text are required. The negative button
                // offers the passcode instead.
                if (TextUtils.isEmpty(title)) {
                    throw new IllegalArgumentException("Title must be set and non-empty.");
                } else if (!androidx.biometric.c_2.b(0)) {
                    StringBuilder message = android.support.v4.media.b_2.a("Authenticator combination is unsupported on API ");
                    message.append(Build.VERSION.SDK_INT);
                    message.append(": ");
                    message.append(String.valueOf(0));
                    throw new IllegalArgumentException(message.toString());
                } else {
                    if (TextUtils.isEmpty(negativeButtonText)) {
                        throw new IllegalArgumentException("Negative text must be set and non-empty.");
                    }
                    TextUtils.isEmpty(negativeButtonText);
                    BiometricPrompt.d_2 promptInfo = new BiometricPrompt.d_2(title, negativeButtonText);
                    String errorMessage;
                    // Failures to start are logged, not thrown, so the keypad stays usable.
                    if (fragmentManager == null) {
                        errorMessage = "Unable to start authentication. Client fragment manager was null.";
                    } else {
                        // When S() is true the prompt is skipped with the onSaveInstanceState
                        // message.
                        if (!fragmentManager.S()) {
                            // An existing fragment under this tag is reused, so repeated taps
                            // never add a second one. A new one is added and committed before use.
                            androidx.biometric.m_2 biometricFragment = (androidx.biometric.m_2) fragmentManager.H("androidx.biometric.BiometricFragment");
                            if (biometricFragment == null) {
                                biometricFragment = new androidx.biometric.m_2();
                                androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                                transaction.g(0, biometricFragment, "androidx.biometric.BiometricFragment", 1);
                                transaction.d();
                                fragmentManager.B(true);
                                fragmentManager.I();
                            }
                            String launchError;
                            if (BiometricPrompt.a(biometricFragment) == null) {
                                launchError = "Not launching prompt. Client context was null.";
                            } else {
                                androidx.biometric.p_2 fragmentViewModel = biometricFragment.x0();
                                if (fragmentViewModel != null) {
                                    fragmentViewModel.e = promptInfo;
                                    int apiLevel = Build.VERSION.SDK_INT;
                                    fragmentViewModel.f = null;
                                    fragmentViewModel.j = biometricFragment.y0() ? biometricFragment.D(R.string.confirm_device_credential_password) : null;
                                    Context context = biometricFragment.u();
                                    // Decides whether the prompt falls back to the device credential screen
                                    boolean useCredential = false;
                                    // The labelled block lets the API 29 checks set useCredential
                                    // and skip the status query with break.
                                    checks: {
                                        // Only on API 29: when y.a and both package-manager checks
                                        // are all false, the credential path is taken.
                                        if (apiLevel == 29) {
                                            Objects.requireNonNull(biometricFragment.h0);
                                            if (!y.a(context)) {
                                                Objects.requireNonNull(biometricFragment.h0);
                                                if (!(apiLevel >= 29 && context != null && context.getPackageManager() != null
                                                        && y.b_2.a(context.getPackageManager()))) {
                                                    Objects.requireNonNull(biometricFragment.h0);
                                                    if (!(apiLevel >= 29 && context != null
                                                            && context.getPackageManager() != null
                                                            && y.b_2.b(context.getPackageManager()))) {
                                                        useCredential = true;
                                                        break checks;
                                                    }
                                                }
                                            }
                                        }
                                        if (biometricFragment.y0()) {
                                            androidx.biometric.o_2.c_2 injector = new androidx.biometric.o_2.c_2(context);
                                            androidx.biometric.o_2 biometricManager = new androidx.biometric.o_2(injector);
                                            int status;
                                            // Below API 30 status comes from one of several
                                            // checks. From API 30 the platform manager is asked
                                            // with 255 directly. A null manager is logged and
                                            // yields 1.
                                            if (apiLevel < 30) {
                                                if (!androidx.biometric.c_2.b(255)) {
                                                    status = -2;
                                                } else if (x_2.a(injector.a) != null) {
                                                    if (androidx.biometric.c_2.a(255)) {
                                                        KeyguardManager keyguardManager = x_2.a(injector.a);
                                                        status = (keyguardManager == null ? false : x_2.b(keyguardManager)) ? 0 : 11;
                                                    } else if (apiLevel == 29) {
                                                        BiometricManager platformManager = biometricManager.b;
                                                        if (platformManager == null) {
                                                            Log.e("BiometricManager",
                                                                    "Failure in canAuthenticate(). BiometricManager was null.");
                                                            status = 1;
                                                        } else {
                                                            status = androidx.biometric.o_2.a_2.a(platformManager);
                                                        }
                                                    } else if (apiLevel != 28) {
                                                        status = biometricManager.a();
                                                    } else if (y.a(injector.a)) {
                                                        status = biometricManager.b();
                                                    } else {
                                                        status = 12;
                                                    }
                                                } else {
                                                    status = 12;
                                                }
                                            } else {
                                                BiometricManager platformManager = biometricManager.b;
                                                if (platformManager != null) {
                                                    status = androidx.biometric.o_2.b_2.a(platformManager, 255);
                                                } else {
                                                    Log.e("BiometricManager",
                                                            "Failure in canAuthenticate(). BiometricManager was null.");
                                                    status = 1;
                                                }
                                            }
                                            // Any nonzero status means biometrics are not usable,
                                            // and the credential path is taken.
                                            if (status != 0) {
                                                useCredential = true;
                                            }
                                        }
                                    }
                                    // Both branches return, so F0 below runs only when
                                    // useCredential is false.
                                    if (useCredential) {
                                        fragmentViewModel.m = true;
                                        biometricFragment.A0();
                                        return;
                                    }
                                    if (fragmentViewModel.o) {
                                        // When o is set, the launch is deferred 600 ms on the
                                        // fragment's handler instead of starting at once.
                                        biometricFragment.h0.a.postDelayed(new androidx.biometric.m_2.h_2(biometricFragment), 600L);
                                        return;
                                    }
                                    biometricFragment.F0();
                                    return;
                                }
                                launchError = "Not launching prompt. View model was null.";
                            }
                            Log.e("BiometricFragment", launchError);
                            return;
                        }
                        errorMessage = "Unable to start authentication. Called after onSaveInstanceState().";
                    }
                    Log.e("BiometricPromptCompat", errorMessage);
                    return;
                }
            }
        }
    }
}
