/*
 * Shows a PIN keypad screen in one of two modes, chosen by the "fromsettings" argument: unlocking
 * the app, or setting and changing the PIN from settings. onCreateView tints the system bars and
 * shows the views for the chosen mode. It then draws the dots and gives each key a listener built
 * with this fragment and an index. It also posts a task, built the same way, to run half a second
 * later. enteredDigits is the shared entry state: updatePinDots draws it, and savePin stores its
 * text form as the new PIN. A back-press callback is registered only between onResume and onPause.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.pinlock;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

import app.core.AppExecutors;
import app.core.AppSettings;
import databinding.PinLockBinding;
import app.pinlock.BaseHiltFragment;
import app.pinlock.PinBackPressCallback;
import app.pinlock.PinKeypadDigitListener;
import app.pinlock.PinKeypadFingerprintListener;
import app.pinlock.PinKeypadListener;
import app.pinlock.PinLockKeyListener;
import app.pinlock.PinLockPadListener;
import app.pinlock.PinLockTask2;
import prefs.PreferenceHelper;

import java.util.ArrayList;
import android.widget.Toast;

/**
 * All entry state lives in public mutable fields, so any object given this fragment can read and
 * change it, such as the key listeners and the delayed task.
 */
public final class PinLockFragment extends BaseHiltFragment {
    /**
     * Set again at each onCreateView from the arguments; true selects the settings layout and
     * false the lock layout.
     */
    public Boolean fromSettings = Boolean.FALSE;
    public AppExecutors appExecutors;
    /**
     * Stays null until the first onResume; onPause removes the callback but keeps the reference.
     */
    public PinBackPressCallback backCallback;
    /**
     * Read only through getBinding, which does no null check, so it must be set before
     * onCreateView touches any view.
     */
    public PinLockBinding binding;
    public boolean pinLockChanging;
    /**
     * A raw list of the digits entered so far. Its size drives updatePinDots (0 to 4 filled dots).
     * savePin stores its toString text, which is bracketed and comma-separated.
     */
    public ArrayList enteredDigits = new ArrayList();
    public boolean pinLockEntered;
    /**
     * Cached at each onCreateView from the "pincodeavailable" preference, and false when that
     * preference is unset.
     */
    public boolean pinCodeAvailable;
    public String pinBuffer = "";

    @Override
    public final void onAttach(Context context) {
        // A new instance is created at each attach, before the superclass runs its own attach
        // steps.
        this.appExecutors = new AppExecutors();
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Boolean fromsettings;
        // Stays null when there is no context, so the attribute lookup below is skipped.
        Resources.Theme theme = null;
        // A bundle without the "fromsettings" key gives false. No bundle at all gives false too
        // (the lock layout).
        if (this.getArguments() != null) {
            fromsettings = this.getArguments().getBoolean("fromsettings");
        } else {
            fromsettings = Boolean.FALSE;
        }

        this.fromSettings = fromsettings;
        // Read with default false, so a fresh install behaves as if no PIN has been set.
        this.pinCodeAvailable = PreferenceHelper.getBoolean(this.requireContext(), 0, "pincodeavailable", false);
        TypedValue typedValue = new TypedValue();
        Context context = this.getContext();

        if (context != null) {
            theme = context.getTheme();
        }

        if (theme != null) {
            theme.resolveAttribute(R.attr.mycolor1, typedValue, true);
        }

        // If the theme is missing or mycolor1 does not resolve, data keeps its default of 0, and
        // both bars are painted fully transparent.
        int color = typedValue.data;
        Window window = this.requireActivity().getWindow();
        // The translucent status flag is cleared and the Integer.MIN_VALUE flag (the platform flag
        // for drawing system bar backgrounds) is added. Both are needed for the two color calls
        // below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);

        fromsettings = this.fromSettings;

        // Settings mode uses GONE (8) to hide the first and third keys and the lock-only view, and
        // VISIBLE (0) to show the settings-only view.
        if (fromsettings) {
            this.getBinding().firstKey.setVisibility(8);
            this.getBinding().settingsOnlyView.setVisibility(0);
            this.getBinding().alwaysShownView.setVisibility(0);
            this.getBinding().thirdKey.setVisibility(8);
            this.getBinding().alwaysHiddenView.setVisibility(8);
            this.getBinding().lockOnlyView.setVisibility(8);
            // Reads the preference again instead of using pinCodeAvailable; both come from the
            // same key. With a PIN set, the screen asks for the old code first. Without one, only
            // the title changes and messageText keeps its layout text.
            if (PreferenceHelper.getBoolean(this.requireContext(), 0, "pincodeavailable", false)) {
                this.getBinding().titleText.setText(this.getString(R.string.change_pin_code));
                this.getBinding().messageText.setText(this.getString(R.string.enter_old_pincode));
            } else {
                this.getBinding().titleText.setText(this.getString(R.string.password_protection_enabled_protect_your_privacy_by_setting_a_password_for_your_notes));
            }

            this.getBinding().titleText.setVisibility(0);
        } else {
            // Lock mode is the reverse: the first and third keys and the lock-only view are shown
            // and the settings-only view is hidden. alwaysHiddenView and alwaysShownView get the
            // same state in both modes.
            this.getBinding().firstKey.setVisibility(0);
            this.getBinding().alwaysHiddenView.setVisibility(8);
            this.getBinding().alwaysShownView.setVisibility(0);
            this.getBinding().thirdKey.setVisibility(0);
            this.getBinding().settingsOnlyView.setVisibility(8);
            this.getBinding().lockOnlyView.setVisibility(0);
        }

        // enteredDigits is still empty here, so all four dots start out empty.
        this.updatePinDots();
        // Fifteen keys share five listener classes, each used with indices 0, 1 and 2. The class
        // and index pair set on a key decides what a tap does, not the key's name, so rewiring a
        // key means changing that pair.
        this.getBinding().firstKey.setOnClickListener(new PinLockKeyListener(this, 0));
        this.getBinding().secondKey.setOnClickListener(new PinKeypadFingerprintListener(this, 1));
        this.getBinding().thirdKey.setOnClickListener(new PinLockPadListener(this, 1));
        this.getBinding().fourthKey.setOnClickListener(new PinKeypadListener(this, 1));
        this.getBinding().fifthKey.setOnClickListener(new PinKeypadDigitListener(this, 1));

        this.getBinding().sixthKey.setOnClickListener(new PinLockKeyListener(this, 2));
        this.getBinding().seventhKey.setOnClickListener(new PinKeypadFingerprintListener(this, 2));
        this.getBinding().eighthKey.setOnClickListener(new PinLockPadListener(this, 2));
        this.getBinding().ninthKey.setOnClickListener(new PinKeypadListener(this, 2));
        this.getBinding().tenthKey.setOnClickListener(new PinKeypadDigitListener(this, 2));

        this.getBinding().eleventhKey.setOnClickListener(new PinKeypadFingerprintListener(this, 0));
        this.getBinding().twelfthKey.setOnClickListener(new PinLockPadListener(this, 0));
        this.getBinding().thirteenthKey.setOnClickListener(new PinKeypadListener(this, 0));
        this.getBinding().fourteenthKey.setOnClickListener(new PinKeypadDigitListener(this, 0));
        this.getBinding().fifteenthKey.setOnClickListener(new PinLockKeyListener(this, 1));

        (new Handler(Looper.getMainLooper())).postDelayed(new PinLockTask2(this, 0), 500L);

        ConstraintLayout layout = this.getBinding().root;

        return layout;
    }

    @Override
    public final void onPause() {
        // Disables and unregisters the callback added in onResume. It is tied to the activity's
        // lifecycle, so it would otherwise stay registered after this fragment.
        super.onPause();
        PinBackPressCallback callback = this.backCallback;
        if (callback != null) {
            callback.setEnabled(false);
            callback.remove();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each call adds a new callback and overwrites the field, while onPause only removes the
        // latest one. Calls to onResume and onPause must alternate to keep a single callback
        // registered.
        this.backCallback = new PinBackPressCallback(this);
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        FragmentActivity activity = this.requireActivity();
        PinBackPressCallback callback = this.backCallback;
        dispatcher.addCallback(activity, callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity is null-checked but then cast to MainActivity, so the fragment must be
        // hosted by that activity or the cast throws.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("pinlock_oncreate");
        }
    }

    /**
     * Returns the field as stored, with no null check; every view access in this class goes
     * through here.
     */
    public final PinLockBinding getBinding() {
        PinLockBinding binding = this.binding;
        return binding;
    }

    /**
     * Stores a confirmed new PIN (in the list's text form, as it is compared on unlock), marks it
     * available and turns the lock on, shows the message and returns the current destination, so
     * the caller can leave the PIN screen. The five key tasks share these steps.
     */
    public final NavDestination savePin(AppSettings.Settings2 settings, Context context, int messageId) {
        settings.setPincode(context, this.enteredDigits.toString());
        // Runs in order: code, then the available flag, then activation. Activation therefore
        // always follows a stored code within this method.
        settings.makePincodeAvailable(context);
        settings.activatePincode(context);
        Toast.makeText(this.getContext(), this.getString(messageId), Toast.LENGTH_SHORT).show();
        // findNavController walks up to the hosting NavHostFragment. The returned destination may
        // be null if the graph has no current destination.
        return NavHostFragment.findNavController(this).getCurrentDestination();
    }

    // Fills one dot per entered digit, up to four.
    public final void updatePinDots() {
        // Every case sets all four dots, so whatever an earlier call drew is fully overwritten.
        // For example, size 3 fills the first three dots with pin_filled and leaves the fourth as
        // pin_empty.
        switch (this.enteredDigits.size()) {
            case 0: {
                this.getBinding().firstDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                this.getBinding().secondDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                this.getBinding().thirdDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                this.getBinding().fourthDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                return;
            }
            case 1: {
                this.getBinding().firstDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().secondDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                this.getBinding().thirdDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                this.getBinding().fourthDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                return;
            }
            case 2: {
                this.getBinding().firstDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().secondDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().thirdDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                this.getBinding().fourthDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                return;
            }
            case 3: {
                this.getBinding().firstDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().secondDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().thirdDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().fourthDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_empty
                ));
                return;
            }
            case 4: {
                this.getBinding().firstDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().secondDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().thirdDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                this.getBinding().fourthDot.setImageDrawable(ContextCompat.getDrawable(
                        this.requireContext(),
                        R.drawable.pin_filled
                ));
                return;
            }
            // A size above four changes nothing, so the dots stay as the last call drew them.
            default: {
                return;
            }
        }
    }
}
