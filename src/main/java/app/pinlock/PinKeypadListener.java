/*
 * Handles taps on the 9 and 5 keypad buttons and the on-screen back button of the PIN lock screen,
 * chosen by the action code: 0 is 9, 1 is back, and anything else is 5. The digit keys share the
 * four-digit flow used by the other keypad listeners, with digits collecting in the fragment's
 * enteredDigits. In settings mode the fourth digit goes to a task posted 200 ms later; otherwise
 * it is matched against the stored "pincode". The back key logs an event and pops the lock screen
 * off the navigation stack.
 */
package app.pinlock;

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

public final class PinKeypadListener implements View.OnClickListener {
    public final PinLockFragment fragment;

    public PinKeypadListener(PinLockFragment pinLockFragment, int i) {
        this.action = i;
        this.fragment = pinLockFragment;
    }

    /**
     * Declared after the constructor but assigned there; as a final field it is set exactly once
     * per listener.
     */
    public final int action;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Used only by the back case, as a 0/1 flag that the lock screen is the current
        // destination.
        int i = 0;
        switch (action) {
            case 0: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // Up to three digits are appended and redrawn at the end, the fourth triggers the
                // check, and later taps are ignored until the list is cleared.
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("9");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("9");
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, Boolean.TRUE)) {
                        // In settings mode the dots are redrawn first, then PinLockTask runs with
                        // code 1 after 200 ms so the full row of dots is seen.
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockTask(pinLockFragment, 1), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        if ((destination != null && destination.getId() == R.id.pinLockFragment ? 1 : 0) != 0) {
                            NavHostFragment.findNavController(pinLockFragment).navigate(R.id.action_pinLockFragment_to_nav_home, null);
                            return;
                        }
                        return;
                    } else {
                        // On a wrong PIN a short toast is shown, the list is emptied and the dots
                        // are redrawn so entry restarts.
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
            case 1: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                // The event is logged only when the fragment is attached, casting the activity to
                // MainActivity.
                androidx.fragment.app.FragmentActivity activity = pinLockFragment.getActivity();
                if (activity != null) {
                    ((MainActivity) activity).logEvent("pinlock_back_clicked");
                }
                NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                // Unlike the system back callback, this button never exits the app. It only pops,
                // and only while the lock screen is current.
                if (destination != null && destination.getId() == R.id.pinLockFragment) {
                    i = 1;
                }
                if (i != 0) {
                    NavHostFragment.findNavController(pinLockFragment).popBackStack();
                    return;
                }
                return;
            }
            // The 5 key differs from the 9 key only in posting PinLockAlternateTask with code 1 in
            // settings mode.
            default: {
                PinLockFragment pinLockFragment = this.fragment;
                InterstitialAds.requireNonNullParameter(pinLockFragment, "this$0");
                if (pinLockFragment.enteredDigits.size() < 3) {
                    pinLockFragment.enteredDigits.add("5");
                } else if (pinLockFragment.enteredDigits.size() == 3) {
                    pinLockFragment.enteredDigits.add("5");
                    pinLockFragment.updatePinDots();
                    if (InterstitialAds.objectsEqual(pinLockFragment.fromSettings, Boolean.TRUE)) {
                        new Handler(Looper.getMainLooper()).postDelayed(new PinLockAlternateTask(pinLockFragment, 1), 200L);
                        return;
                    } else if (InterstitialAds.objectsEqual(PreferenceReader.readString(pinLockFragment.requireContext(), 0, "pincode", ""), pinLockFragment.enteredDigits.toString())) {
                        NavDestination destination = NavHostFragment.findNavController(pinLockFragment).getCurrentDestination();
                        if ((destination != null && destination.getId() == R.id.pinLockFragment ? 1 : 0) != 0) {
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
