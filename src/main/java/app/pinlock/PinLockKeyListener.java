package app.pinlock;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.c0_2;
import androidx.emoji2.text.e_2;
import androidx.fragment.app.FragmentActivity;

import ads.InterstitialAds;
import app.core.AppExecutors;
import app.factory.CoroutineUtilsKt;
import app.navigation.NavDestination;
import app.prefs.PreferenceHelper;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.pinlock.PinLockFragment;

import java.util.ArrayList;

public final class PinLockKeyListener implements View.OnClickListener {
    private final int kind;
    private final PinLockFragment fragment;

    public PinLockKeyListener(PinLockFragment pinLockFragment, int i) {
        this.kind = i;
        this.fragment = pinLockFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PinLockFragment fragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.s();
                if (activity != null) {
                    ((MainActivity) activity).logEvent("pinlock_forgotpin_clicked");
                }
                Toast toast;
                if (PreferenceHelper.getBoolean(fragment.l0(), 0, "recoveryemailavailable", false)) {
                    String pinCode = PreferenceReader.readString(fragment.l0(), 0, "pincode", "");
                    String recoveryEmail = PreferenceReader.readString(fragment.l0(), 0, "recoveryemail", "");
                    if (recoveryEmail == null || pinCode == null) {
                        return;
                    }
                    try {
                        AppExecutors appExecutors = fragment.appExecutors;
                        if (appExecutors == null) {
                            InterstitialAds.throwUninitializedProperty("appExecutors");
                            throw null;
                        }
                        appExecutors.backgroundExecutor.execute(new e_2(recoveryEmail, pinCode, fragment, 1));
                    } catch (Exception ignored) {
                    }
                    toast = Toast.makeText(fragment.u(), R.string.pincodehasbeensent, 1);
                } else {
                    toast = Toast.makeText(fragment.u(), fragment.D(R.string.no_recovery_email_found), 0);
                }
                toast.show();
                return;
            }
            case 1: {
                PinLockFragment fragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (fragment.enteredDigits.size() > 0) {
                    ArrayList<String> digits = fragment.enteredDigits;
                    InterstitialAds.requireNonNullParameter(digits, "<this>");
                    if (!digits.isEmpty()) {
                        digits.remove(CoroutineUtilsKt.lastElement(digits));
                    }
                    fragment.updatePinDots();
                    return;
                }
                return;
            }
            default: {
                PinLockFragment fragment = this.fragment;
                int counter = PinLockFragment.unusedCounter;
                InterstitialAds.requireNonNullParameter(fragment, "this$0");
                if (fragment.enteredDigits.size() < 3) {
                    fragment.enteredDigits.add("2");
                } else if (fragment.enteredDigits.size() != 3) {
                    return;
                } else {
                    fragment.enteredDigits.add("2");
                    fragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(fragment.fromSettings, Boolean.TRUE)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockVerifyTask(fragment, 0), 200L);
                        return;
                    }
                    if (InterstitialAds.objectsEqual(PreferenceReader.readString(fragment.l0(), 0, "pincode", ""), fragment.enteredDigits.toString())) {
                        NavDestination currentDestination = CoroutineUtilsKt.getNavController(fragment).currentDestination();
                        if (currentDestination != null && currentDestination.id == R.id.pinLockFragment) {
                            CoroutineUtilsKt.getNavController(fragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                        }
                        return;
                    }
                    c0_2.d(fragment, R.string.wrong_pin, fragment.u(), 0);
                    ArrayList<String> digits = fragment.enteredDigits;
                    digits.removeAll(digits);
                }
                fragment.updatePinDots();
                return;
            }
        }
    }
}
