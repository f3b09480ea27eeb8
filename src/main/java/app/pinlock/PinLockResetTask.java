package app.pinlock;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.widget.c0_2;
import androidx.fragment.app.u0;
import androidx.fragment.app.v0_2;

import ads.InterstitialAds;
import app.core.AppSettings;
import app.factory.CoroutineUtilsKt;
import app.navigation.NavDestination;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

public final class PinLockResetTask implements Runnable {
    private final int kind;
    private final PinLockFragment fragment;

    public PinLockResetTask(PinLockFragment pinLockFragment, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
    }

    // Confirms a newly entered PIN; when changing the PIN the old one is checked first
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                PinLockFragment fragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (!fragment.pinCodeAvailable) {
                    if (!fragment.pinLockEntered) {
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.D(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<String> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    }
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        NavDestination currentDestination = v0_2.d(fragment, R.string.pin_set_successfully, u0.a(fragment.enteredDigits, settings, fragment.l0(), fragment), 0, settings, fragment);
                        boolean isPinLockFragment = currentDestination != null && currentDestination.id == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            CoroutineUtilsKt.getNavController(fragment).popBackStack();
                        }
                        return;
                    }
                } else if (!fragment.pinLockChanging) {
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.l0(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        fragment.pinLockChanging = true;
                        fragment.getBinding().pinPrompt.setText(fragment.D(R.string.enter_new_4digit_code));
                    } else {
                        c0_2.d(fragment, R.string.wrong_old_pin, fragment.u(), 0);
                        fragment.pinLockChanging = false;
                    }
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (!fragment.pinLockEntered) {
                    fragment.pinBuffer = fragment.enteredDigits.toString();
                    fragment.getBinding().pinPrompt.setText(fragment.D(R.string.confirm_pin));
                    fragment.pinLockEntered = true;
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else {
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        NavDestination currentDestination = v0_2.d(fragment, R.string.pin_set_successfully, u0.a(fragment.enteredDigits, settings, fragment.l0(), fragment), 0, settings, fragment);
                        boolean isPinLockFragment = currentDestination != null && currentDestination.id == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            CoroutineUtilsKt.getNavController(fragment).popBackStack();
                        }
                        return;
                    }
                }
                Toast.makeText(fragment.u(), fragment.D(R.string.pin_mismatched), 0).show();
                Context context = fragment.l0();
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                editor.putBoolean("pincodeavailable", false).apply();
                fragment.pinLockEntered = false;
                ArrayList<String> digits = fragment.enteredDigits;
                digits.removeAll(digits);
                fragment.updatePinDots();
                fragment.getBinding().pinPrompt.setText(fragment.E(R.string.enter_4_digit_pin_code));
                return;
            }
            default: {
                PinLockFragment fragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (!fragment.pinCodeAvailable) {
                    if (!fragment.pinLockEntered) {
                        fragment.pinBuffer = fragment.enteredDigits.toString();
                        fragment.getBinding().pinPrompt.setText(fragment.D(R.string.confirm_pin));
                        fragment.pinLockEntered = true;
                        ArrayList<String> digits = fragment.enteredDigits;
                        digits.removeAll(digits);
                        fragment.updatePinDots();
                        return;
                    }
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        NavDestination currentDestination = v0_2.d(fragment, R.string.pin_set_successfully, u0.a(fragment.enteredDigits, settings, fragment.l0(), fragment), 0, settings, fragment);
                        boolean isPinLockFragment = currentDestination != null && currentDestination.id == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            CoroutineUtilsKt.getNavController(fragment).popBackStack();
                        }
                        return;
                    }
                } else if (!fragment.pinLockChanging) {
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.l0(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        fragment.pinLockChanging = true;
                        fragment.getBinding().pinPrompt.setText(fragment.D(R.string.enter_new_4digit_code));
                    } else {
                        c0_2.d(fragment, R.string.wrong_old_pin, fragment.u(), 0);
                        fragment.pinLockChanging = false;
                    }
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else if (!fragment.pinLockEntered) {
                    fragment.pinBuffer = fragment.enteredDigits.toString();
                    fragment.getBinding().pinPrompt.setText(fragment.D(R.string.confirm_pin));
                    fragment.pinLockEntered = true;
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                    fragment.updatePinDots();
                    return;
                } else {
                    if (InterstitialAds.objectsEqual(fragment.pinBuffer, fragment.enteredDigits.toString())) {
                        AppSettings.Settings2 settings = AppSettings.settings;
                        NavDestination currentDestination = v0_2.d(fragment, R.string.pin_set_successfully, u0.a(fragment.enteredDigits, settings, fragment.l0(), fragment), 0, settings, fragment);
                        boolean isPinLockFragment = currentDestination != null && currentDestination.id == R.id.pinLockFragment;
                        if (isPinLockFragment) {
                            CoroutineUtilsKt.getNavController(fragment).popBackStack();
                        }
                        return;
                    }
                }
                Toast.makeText(fragment.u(), fragment.D(R.string.pin_mismatched), 0).show();
                Context context = fragment.l0();
                SharedPreferences.Editor editor = context.getSharedPreferences(context.getPackageName(), 0).edit();
                editor.putBoolean("pincodeavailable", false).apply();
                fragment.pinLockEntered = false;
                ArrayList<String> digits = fragment.enteredDigits;
                digits.removeAll(digits);
                fragment.updatePinDots();
                fragment.getBinding().pinPrompt.setText(fragment.E(R.string.enter_4_digit_pin_code));
                return;
            }
        }
    }
}
