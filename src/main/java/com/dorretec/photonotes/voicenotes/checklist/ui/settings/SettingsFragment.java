/*
 * Shows the settings screen: a back button, three tappable rows, three switches, and a text
 * summary for each stored setting, all read from AppSettings.settings. It also holds a font list
 * whose selection state lives in fonts. onCreateView registers the back callback, tints the system
 * bars, rebuilds fonts, wires the listeners and fills the summaries. onResume then sets the
 * switches from stored values, and onViewCreated may show an interstitial to non-premium users.
 * onFontSelected marks one font as selected and refreshes fontAdapter.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.settings;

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
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;

import app.adapters.FontListAdapter;
import config.AdConfig;
import ads.InterstitialAds;
import app.core.AppSettings;
import app.core.BillingManager;
import databinding.SettingsBinding;
import listeners.FontSelectListener;
import notes.model.FontData;
import settings.AddToBottomListener;
import settings.BackClickHandler;
import settings.FontPickerHandler;
import settings.HiltFragment;
import settings.InterstitialDismissedListener;
import settings.PinLockClickHandler;
import settings.PinLockSwitchListener;
import settings.RecoveryEmailClickHandler;
import settings.SettingsBackCallback;
import settings.TrashSwitchListener;
import extensions.SafeClickKt;

import java.util.ArrayList;

public final class SettingsFragment extends HiltFragment implements FontSelectListener {

    public SettingsBinding binding;
    /**
     * onFontSelected uses this without a null check, so it must be set before any font is picked.
     */
    public FontListAdapter fontAdapter;
    public SettingsBackCallback backCallback;
    /**
     * Rebuilt in a fixed order at each onCreateView. The index returned by getFontFamily is read
     * as a position in this list.
     */
    public final ArrayList<FontData> fonts = new ArrayList<>();
    /**
     * Starts true, so reenableClicksLater does nothing until this is set to false.
     */
    public boolean clicksEnabled = true;
    /**
     * The last valid position passed to onFontSelected; it starts at 0.
     */
    public int selectedFont;

    /**
     * Only ever sets clicksEnabled back to true; turning it off is left to the callers.
     */
    public static final void reenableClicksLater(SettingsFragment fragment) {
        // A task is posted to the main looper, 500 ms later, only while clicksEnabled is false.
        if (!fragment.clicksEnabled) {
            Handler handler = new Handler(Looper.getMainLooper());
            // The lambda holds the fragment itself, so the flag is reset after 500 ms whether or
            // not the view still exists.
            Runnable runnable = () -> fragment.clicksEnabled = true;
            handler.postDelayed(runnable, 500L);
        }
    }

    public final void updateSummaries() {
        // getFontFamily is read up to three times. A value outside 0 to fonts.size()-1, such as 7
        // with seven fonts, leaves fontText unchanged.
        if (AppSettings.settings.getFontFamily(requireContext()) >= 0 && AppSettings.settings.getFontFamily(requireContext()) < this.fonts.size()) {
            this.getBinding().fontText.setText(this.fonts.get(AppSettings.settings.getFontFamily(requireContext())).name);
        }

        // This summary only checks that a PIN exists, while the switch in onResume also needs it
        // activated. So the row can read "available" while the switch is off.
        if (AppSettings.settings.isPincodeAvailable(requireContext())) {
            getBinding().pinLockText.setText(getString(R.string.available));
        } else {
            this.getBinding().pinLockText.setText(this.getString(R.string.not_set));
        }

        if (AppSettings.settings.isAddToBottom(requireContext())) {
            getBinding().addToBottomText.setText(getString(R.string.enabled));
        } else {
            this.getBinding().addToBottomText.setText(this.getString(R.string.diabled));
        }

        // Shows the stored address itself instead of a fixed label.
        if (AppSettings.settings.isRecoveryEmailAvailable(requireContext())) {
            getBinding().recoveryEmailText.setText(AppSettings.settings.getRecoveryEmail(requireContext()));
        } else {
            this.getBinding().recoveryEmailText.setText(this.getString(R.string.not_set));
        }

        if (AppSettings.settings.isTrashEnabled(requireContext())) {
            getBinding().trashText.setText(getString(R.string.enabled));
        } else {
            this.getBinding().trashText.setText(this.getString(R.string.diabled));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity is cast to MainActivity after the null check, so hosting this fragment
        // elsewhere makes the cast throw.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_oncreateview");
        }

        // Registered with the activity as lifecycle owner at each view creation. onDestroy disables
        // and removes only the latest one.
        this.backCallback = new SettingsBackCallback(this);
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        FragmentActivity owner = this.requireActivity();
        SettingsBackCallback callback = this.backCallback;
        dispatcher.addCallback(owner, callback);

        TypedValue typedValue = new TypedValue();
        Context context = this.getContext();
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                theme.resolveAttribute(R.attr.mycolor1, typedValue, true);
            }
        }
        // Stays 0 when mycolor1 is unresolved, which gives transparent status and navigation bars.
        int color = typedValue.data;
        Window window = this.requireActivity().getWindow();
        // Clearing translucency and adding the Integer.MIN_VALUE bar-background flag lets the two
        // color calls below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(Integer.MIN_VALUE);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
        // Clearing first keeps the list at seven entries when the view is rebuilt; without it, a
        // second onCreateView would leave fourteen.
        this.fonts.clear();
        this.fonts.add(new FontData("Karla"));
        this.fonts.add(new FontData("Acme"));
        this.fonts.add(new FontData("Arapey"));
        this.fonts.add(new FontData("Felipa"));
        this.fonts.add(new FontData("Segmono"));
        this.fonts.add(new FontData("Urbanist"));
        this.fonts.add(new FontData("Peasone"));

        ImageView backButton = this.getBinding().settingsback;
        SafeClickKt.setOnSafeClickListener(backButton, new BackClickHandler(this));

        ConstraintLayout fontLayout = this.getBinding().fontlayout;
        SafeClickKt.setOnSafeClickListener(fontLayout, new FontPickerHandler(this));

        ConstraintLayout pinLockLayout = this.getBinding().pinlocklayout;
        SafeClickKt.setOnSafeClickListener(pinLockLayout, new PinLockClickHandler(this));

        ConstraintLayout recoveryLayout = this.getBinding().recoveryemaillayout;
        SafeClickKt.setOnSafeClickListener(recoveryLayout, new RecoveryEmailClickHandler(this));

        // Attached before onResume sets the checked states, so each setChecked there
        // fires its listener whenever the state changes.
        this.getBinding().pinLockSwitch.setOnCheckedChangeListener(new PinLockSwitchListener(this));
        this.getBinding().addToBottomSwitch.setOnCheckedChangeListener(new AddToBottomListener(this));
        this.getBinding().trashSwitch.setOnCheckedChangeListener(new TrashSwitchListener(this));

        // Runs after fonts is filled, because the font summary indexes into it; with an empty list
        // the font text would be skipped.
        this.updateSummaries();
        ConstraintLayout root = this.getBinding().root;
        return root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Logs through the MainActivity cast, after super.onDestroy has run.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_destroy");
        }

        // Removed in onDestroy rather than with the view, so the callback from the latest view
        // stays registered until the fragment itself is destroyed.
        SettingsBackCallback callback = this.backCallback;
        if (callback != null) {
            callback.setEnabled(false);
            callback.remove();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        SwitchCompat pinSwitch = this.getBinding().pinLockSwitch;
        AppSettings.Settings2 settings = AppSettings.settings;
        // On only when a PIN is both available and activated. For example, an available but
        // deactivated PIN leaves the switch off.
        boolean isChecked = settings.isPincodeAvailable(this.requireContext()) && settings.isPincodeActivated(this.requireContext());
        pinSwitch.setChecked(isChecked);
        this.getBinding().trashSwitch.setChecked(settings.isTrashEnabled(this.requireContext()));
        this.getBinding().addToBottomSwitch.setChecked(settings.isAddToBottom(this.requireContext()));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Premium users see no interstitial; others get the settings ad unit with the shared
        // dismissal listener instance.
        if (!BillingManager.premium) {
            InterstitialAds.showInterstitial(
                    requireActivity(),
                    AdConfig.settingsInterstitial,
                    false,
                    InterstitialDismissedListener.instance
            );
        }
    }

    public final SettingsBinding getBinding() {
        SettingsBinding settingsBinding = this.binding;
        return settingsBinding;
    }

    @Override
    public final void onFontSelected(int position) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("setting_font_item_clicked");
        }

        // Positions outside the list are ignored, leaving selectedFont and all flags unchanged.
        if (position >= 0 && position < this.fonts.size()) {
            this.selectedFont = position;
            int size = this.fonts.size();
            // Sets the flag on every entry, so exactly one is selected. For example, position 2
            // marks Arapey and clears the other six.
            for (int index = 0; index < size; ++index) {
                this.fonts.get(index).selected = index == position;
            }

            // Rebinds all rows, so both the old and the new selection redraw.
            this.fontAdapter.notifyDataSetChanged();
        }

    }

}
