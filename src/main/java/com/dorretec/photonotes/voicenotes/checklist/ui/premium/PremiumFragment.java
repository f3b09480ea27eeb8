/*
 * Shows a premium plans screen whose view is checked and wrapped in a PremiumBinding by
 * onCreateView. onViewCreated then switches the host window to fullscreen, registers a back
 * callback, attaches listeners to the close button, both plans and the purchase button, calls
 * applyStyles for the default plan styling, and writes each plan's price. onDestroyView reverses
 * those window changes. The binding field is shared by all these steps through getBinding, so
 * every step after onCreateView depends on it.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.premium;

import premium.WindowHelper;

import ads.AdEligibility;

import premium.PremiumBinding;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import onboarding.ActionClickListener;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import premium.PremiumBackCallback;

import premium.PremiumClickListener;

import flags.AdFlags;

/**
 * Premium screen. It goes fullscreen while shown, restores the system bars in onDestroyView,
 * and it shows two plans with their prices.
 */
public final class PremiumFragment extends Fragment {
    /**
     * Assigned in onCreateView and never cleared, so after onDestroyView it still refers to the
     * old views.
     */
    public PremiumBinding binding;
    /**
     * Added with the activity as owner in onViewCreated; no method in this class disables or
     * removes it.
     */
    public PremiumBackCallback backPressedCallback;
    /**
     * Starts at 1, and applyStyles resets it to 1 each time it runs.
     */
    public int selectedPosition = 1;

    /**
     * Gives the first and second plans their default backgrounds and the billing text from a
     * string resource, then resets selectedPosition; it reads the binding, so it may only run
     * after onCreateView.
     */
    public final void applyStyles() {
        PremiumBinding binding = getBinding();
        ((ConstraintLayout) binding.firstPlan).setBackgroundResource(2131231351);
        ((ConstraintLayout) binding.secondPlan).setBackgroundResource(2131230981);
        PremiumBinding binding2 = getBinding();
        String string = requireContext().getString(2131951886);
        ((TextView) binding2.billingInfo).setText(string);
        this.selectedPosition = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // Uses the fragment's own inflater with a null parent, ignoring inflater and container, so
        // layout_ attributes on the root are not resolved against a parent.
        View view = getLayoutInflater().inflate(2131558510, null, false);
        // Each required view is looked up in turn; the first one missing is reported.
        int missingId = 2131361980;
        missing: {
            ConstraintLayout firstPlan = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361980);
            if (firstPlan == null) break missing;
            missingId = 2131361981;
            ConstraintLayout secondPlan = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131361981);
            if (secondPlan == null) break missing;
            missingId = 2131362056;
            ImageFilterView closeButton = (ImageFilterView) ViewBindings.findChildViewById(view, 2131362056);
            if (closeButton == null) break missing;
            missingId = 2131362210;
            // Guidelines, images and most text views are only checked for presence; the binding
            // keeps the root plus seven views.
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362210) == null) break missing;
            missingId = 2131362235;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362235) == null) break missing;
            missingId = 2131362236;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362236) == null) break missing;
            missingId = 2131362237;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362237) == null) break missing;
            missingId = 2131362238;
            if ((Guideline) ViewBindings.findChildViewById(view, 2131362238) == null) break missing;
            missingId = 2131362304;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362304) == null) break missing;
            missingId = 2131362305;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362305) == null) break missing;
            missingId = 2131362306;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362306) == null) break missing;
            missingId = 2131362307;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362307) == null) break missing;
            missingId = 2131362308;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362308) == null) break missing;
            missingId = 2131362309;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362309) == null) break missing;
            missingId = 2131362310;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362310) == null) break missing;
            missingId = 2131362312;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362312) == null) break missing;
            missingId = 2131362316;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362316) == null) break missing;
            missingId = 2131362318;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131362318) == null) break missing;
            missingId = 2131362494;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362494) == null) break missing;
            missingId = 2131362605;
            ConstraintLayout purchaseButton = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362605);
            if (purchaseButton == null) break missing;
            missingId = 2131362851;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362851) == null) break missing;
            missingId = 2131362852;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362852) == null) break missing;
            missingId = 2131362862;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362862) == null) break missing;
            missingId = 2131362870;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362870) == null) break missing;
            missingId = 2131362873;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362873) == null) break missing;
            missingId = 2131362878;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362878) == null) break missing;
            missingId = 2131362940;
            TextView firstPlanPrice = (TextView) ViewBindings.findChildViewById(view, 2131362940);
            if (firstPlanPrice == null) break missing;
            missingId = 2131362941;
            TextView secondPlanPrice = (TextView) ViewBindings.findChildViewById(view, 2131362941);
            if (secondPlanPrice == null) break missing;
            missingId = 2131362942;
            TextView billingInfo = (TextView) ViewBindings.findChildViewById(view, 2131362942);
            if (billingInfo == null) break missing;
            missingId = 2131362947;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362947) == null) break missing;
            // The root cast requires the layout's top view to be a ConstraintLayout; the remaining
            // arguments must match PremiumBinding's constructor order.
            binding = new PremiumBinding((ConstraintLayout) view, firstPlan, secondPlan, closeButton,
                    purchaseButton, firstPlanPrice, secondPlanPrice, billingInfo);
            // getBinding returns the field just assigned, so this is the inflated view itself.
            return (ConstraintLayout) getBinding().root;
        }
        // Reached only through break missing; the NullPointerException ends creation with the
        // resource name of the first absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        AdEligibility.log("premium activity on create");
        Activity activity = getActivity();
        if (activity != null) {
            // Applied even below API 28; only the steps inside the SDK checks depend on the device
            // level.
            activity.getWindow().setFlags(1024, 1024);
            int sdk = Build.VERSION.SDK_INT;
            // The 512 flag and WindowHelper call run only from API 28, and the insets controller
            // only from API 30, the first level where Window.getInsetsController exists.
            if (sdk >= 28) {
                activity.getWindow().setFlags(512, 512);
                if (sdk >= 30) {
                    WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                    // getInsetsController may return null, in which case the bars are left to the
                    // window flags alone.
                    if (insetsController != null) {
                        insetsController.hide(WindowInsets.Type.systemBars());
                    }
                }
                WindowHelper.setFullscreen(activity.getWindow().getAttributes());
            }
            // Replaces the decor view's whole system UI visibility with 1024 instead of adding to
            // it, so earlier visibility flags are dropped.
            activity.getWindow().getDecorView().setSystemUiVisibility(1024);
        }
        AdEligibility.logEvent("premium_activity");
        ComponentActivity ownerActivity = getActivity();
        if (ownerActivity != null) {
            // A new callback is made and added on every view creation, with the activity as
            // lifecycle owner.
            this.backPressedCallback = new PremiumBackCallback(5, this);
            OnBackPressedDispatcher dispatcher = ownerActivity.getOnBackPressedDispatcher();
            dispatcher.addCallback(ownerActivity, this.backPressedCallback);
        }
        FragmentActivity activity2 = getActivity();
        if (activity2 != null) {
            // One PremiumClickListener type serves close, second plan and first plan, each built
            // with its own index 0, 1 or 2; the purchase button instead gets an
            // ActionClickListener with 6.
            AdFlags.setClickListener((ImageFilterView) getBinding().closeButton, new PremiumClickListener(this, 0));
            AdFlags.setClickListener((ConstraintLayout) getBinding().secondPlan, new PremiumClickListener(this, 1));
            AdFlags.setClickListener((ConstraintLayout) getBinding().firstPlan, new PremiumClickListener(this, 2));
            AdFlags.setClickListener((ConstraintLayout) getBinding().purchaseButton, new ActionClickListener(this, 6, activity2));
        }
        // Runs after the listeners are set and before the prices, so it overwrites billingInfo and
        // resets selectedPosition on every view creation.
        applyStyles();
        FragmentActivity pricesActivity = getActivity();
        if (pricesActivity != null) {
            // Each price sits in its own try, so if fetching one throws, that label keeps its
            // layout text and the other is still set; the exception is discarded.
            try {
                // The text is the label string, a space and the price; e.g. label "A" and price
                // "B" give "A B".
                String str = pricesActivity.getResources().getString(2131952035) + " " + AdFlags.getFirstPlanPrice(pricesActivity);
                ((TextView) getBinding().firstPlanPrice).setText(str);
            } catch (Exception unused) {
            }
            try {
                String str2 = pricesActivity.getResources().getString(2131951936) + " " + AdFlags.getSecondPlanPrice(pricesActivity);
                ((TextView) getBinding().secondPlanPrice).setText(str2);
            } catch (Exception unused2) {
            }
        }
        // Set to true again in onDestroyView, so it is false only while this view exists.
        MainActivity.premiumClosed = false;
    }

    public final PremiumBinding getBinding() {
        return this.binding;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Set before the window is restored, and even when the activity is already gone.
        MainActivity.premiumClosed = true;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Undoes onViewCreated's window changes in the same SDK order.
            activity.getWindow().clearFlags(1024);
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 28) {
                activity.getWindow().clearFlags(512);
                if (sdk >= 30) {
                    WindowInsetsController insetsController = activity.getWindow().getInsetsController();
                    if (insetsController != null) {
                        insetsController.show(WindowInsets.Type.systemBars());
                    }
                }
                WindowHelper.clearFullscreen(activity.getWindow().getAttributes());
            }
            // Clears every system UI flag, including the layout fullscreen flag set in onViewCreated.
            activity.getWindow().getDecorView().setSystemUiVisibility(0);
            // After the reset, when uiMode & 48 equals 32 visibility stays 0; otherwise, from API
            // 26, it is set to 16 and then ORed with 8192, giving 8208, and below API 26 it stays
            // 0.
            if ((activity.getResources().getConfiguration().uiMode & 48) == 32) {
                activity.getWindow().getDecorView().setSystemUiVisibility(0);
            } else if (sdk >= 26) {
                activity.getWindow().getDecorView().setSystemUiVisibility(16);
                activity.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility() | 8192);
            }
        }
    }
}
