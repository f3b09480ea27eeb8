/*
 * Builds the onboarding screen: onCreateView inflates its layout, confirms every required view is
 * present, and wraps the root, the included pages view and the next button in an
 * OnBoardingBinding. When hosted by MainActivity, onViewCreated reads that binding to attach a
 * listener to the next button and one to each of seven page layouts, marks the first page image
 * selected and writes 0 under "fontfamily" in shared preferences named after the package. onResume
 * registers a new back-press callback, and onPause and onDestroyView disable and remove it;
 * onDestroyView also drops the binding.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.onboarding;

import bindings.OnBoardingBinding;

import ads.AdEligibility;

import bindings.OnBoardingPagesBinding;

import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

import bindings.ViewHelper;

import onboarding.ActionClickListener;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.utils.SaadTextView;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.Fragment;

import callbacks.OnBoardingBackCallback;

import onboarding.PageClickListener;

/**
 * The back-press handling runs for any host activity, but all view wiring depends on the host
 * being a MainActivity.
 */
public final class OnBoardingFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView. onViewCreated reads it with no null check,
     * so onViewCreated must only run between those
     * two.
     */
    public OnBoardingBinding binding;
    /**
     * Replaced with a new OnBoardingBackCallback on every onResume and never set back to null.
     */
    public OnBoardingBackCallback backPressedCallback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        // attachToRoot is false, so the fragment manager, not this call, adds the view to
        // container; container still supplies layout params for the root.
        View view = inflater.inflate(2131558508, container, false);
        // Each required view is looked up in turn; the first one missing is reported.
        int missingId = 2131362040;
        missing: {
            // This view, the seven text views, the SaadTextView and the final TextView are only
            // checked for presence and are not kept in any binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, 2131362040) == null) break missing;
            missingId = 2131362375;
            View pagesView = ViewBindings.findChildViewById(view, 2131362375);
            if (pagesView == null) break missing;
            // Views of the included pages layout are reported against that layout.
            int missingPageId = 2131361842;
            missingPage: {
                ImageView glyph2Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131361842);
                if (glyph2Image == null) break missingPage;
                missingPageId = 2131361843;
                ConstraintLayout glyph2Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131361843);
                if (glyph2Layout == null) break missingPage;
                missingPageId = 2131361909;
                ImageView glyph3Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131361909);
                if (glyph3Image == null) break missingPage;
                missingPageId = 2131361910;
                ConstraintLayout glyph3Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131361910);
                if (glyph3Layout == null) break missingPage;
                missingPageId = 2131362138;
                ImageView glyph4Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131362138);
                if (glyph4Image == null) break missingPage;
                missingPageId = 2131362139;
                ConstraintLayout glyph4Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131362139);
                if (glyph4Layout == null) break missingPage;
                missingPageId = 2131362362;
                ImageView glyph1Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131362362);
                if (glyph1Image == null) break missingPage;
                missingPageId = 2131362363;
                ConstraintLayout glyph1Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131362363);
                if (glyph1Layout == null) break missingPage;
                missingPageId = 2131362579;
                ImageView glyph7Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131362579);
                if (glyph7Image == null) break missingPage;
                missingPageId = 2131362580;
                ConstraintLayout glyph7Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131362580);
                if (glyph7Layout == null) break missingPage;
                missingPageId = 2131362716;
                ImageView glyph5Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131362716);
                if (glyph5Image == null) break missingPage;
                missingPageId = 2131362717;
                ConstraintLayout glyph5Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131362717);
                if (glyph5Layout == null) break missingPage;
                missingPageId = 2131362867;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362867) == null) break missingPage;
                missingPageId = 2131362868;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362868) == null) break missingPage;
                missingPageId = 2131362869;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362869) == null) break missingPage;
                missingPageId = 2131362870;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362870) == null) break missingPage;
                missingPageId = 2131362871;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362871) == null) break missingPage;
                missingPageId = 2131362872;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362872) == null) break missingPage;
                missingPageId = 2131362874;
                if ((TextView) ViewBindings.findChildViewById(pagesView, 2131362874) == null) break missingPage;
                missingPageId = 2131362949;
                ImageView glyph6Image = (ImageView) ViewBindings.findChildViewById(pagesView, 2131362949);
                if (glyph6Image == null) break missingPage;
                missingPageId = 2131362950;
                ConstraintLayout glyph6Layout = (ConstraintLayout) ViewBindings.findChildViewById(pagesView, 2131362950);
                if (glyph6Layout == null) break missingPage;
                // Arguments follow lookup order (glyph2, 3, 4, 1, 7, 5, 6) rather than glyph
                // number, with each image followed by its layout.
                OnBoardingPagesBinding pages = new OnBoardingPagesBinding(glyph2Image, glyph2Layout, glyph3Image,
                        glyph3Layout, glyph4Image, glyph4Layout, glyph1Image, glyph1Layout,
                        glyph7Image, glyph7Layout, glyph5Image, glyph5Layout, glyph6Image,
                        glyph6Layout);
                // From here the outer missingId is used again, so a later absence is reported
                // against the root view, even though these lookups sit inside the pages block.
                missingId = 2131362376;
                View includedView = ViewBindings.findChildViewById(view, 2131362376);
                if (includedView == null) break missing;
                // Called only for its effect on the included view; nothing it returns is stored in
                // this fragment's binding.
                ViewHelper.bind(includedView);
                missingId = 2131362489;
                TextView nextButton = (TextView) ViewBindings.findChildViewById(view, 2131362489);
                if (nextButton == null) break missing;
                missingId = 2131362675;
                if ((SaadTextView) ViewBindings.findChildViewById(view, 2131362675) == null) break missing;
                missingId = 2131362875;
                if ((TextView) ViewBindings.findChildViewById(view, 2131362875) == null) break missing;
                // Reached only after every lookup succeeded; the cast requires the layout's top
                // view to be a ConstraintLayout.
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new OnBoardingBinding(root, pages, nextButton);
                // Both logs fire only on successful creation, never when a view is missing.
                AdEligibility.log("onboarding frag on create view");
                AdEligibility.logEvent("onboarding_fragment");
                return binding.root;
            }
            // Only reached through break missingPage, which happens after pagesView passed its
            // null check, so pagesView is non-null here.
            String message = "Missing required view with ID: ".concat(pagesView.getResources().getResourceName(missingPageId));
            throw new NullPointerException(message);
        }
        // Reached through break missing from the root-level checks before or after the pages
        // block; the NullPointerException ends view creation with the resource name of the absent
        // ID.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        // On a null or non-MainActivity host nothing below runs, so the next button and pages get
        // no listeners and no preference is written.
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof MainActivity) {
            // binding is read without a null check; it is non-null here because onCreateView set
            // it just before.
            TextView btnNext = binding.nextButton;
            // The returned context is unused; the call still throws IllegalStateException when the
            // fragment has no context.
            requireContext();
            AdEligibility.setClickListener(btnNext, "on boarding fragment next btn", new ActionClickListener(activity, 4, this), 4);
            OnBoardingPagesBinding pages = binding.pages;
            // glyph1, which gets index 0 below, starts selected while 0 is stored under
            // "fontfamily", so both start at the first page.
            pages.glyph1Image.setSelected(true);
            Context prefsOwner = requireContext();
            // Runs on every view creation, so returning to this screen overwrites any earlier
            // stored value with 0; apply() writes to disk asynchronously.
            prefsOwner.getSharedPreferences(prefsOwner.getPackageName(), 0).edit().putInt("fontfamily", 0).apply();
            // All seven listeners share the same pages binding and this fragment and differ only
            // by index, 0 to 6 for glyph1 to glyph7; unlike the next button they get a null second
            // argument.
            AdEligibility.setClickListener(pages.glyph1Layout, null, new PageClickListener(pages, this, 0), 7);
            AdEligibility.setClickListener(pages.glyph2Layout, null, new PageClickListener(pages, this, 1), 7);
            AdEligibility.setClickListener(pages.glyph3Layout, null, new PageClickListener(pages, this, 2), 7);
            AdEligibility.setClickListener(pages.glyph4Layout, null, new PageClickListener(pages, this, 3), 7);
            AdEligibility.setClickListener(pages.glyph5Layout, null, new PageClickListener(pages, this, 4), 7);
            AdEligibility.setClickListener(pages.glyph6Layout, null, new PageClickListener(pages, this, 5), 7);
            AdEligibility.setClickListener(pages.glyph7Layout, null, new PageClickListener(pages, this, 6), 7);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Same teardown as in onDestroyView. Both check for null because the field is only set in onResume.
        OnBackPressedCallback onBackPressedCallback = this.backPressedCallback;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.setEnabled(false);
            onBackPressedCallback.remove();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new callback on each resume, paired with removal in onPause, keeps one registration
        // from this fragment per resume cycle.
        this.backPressedCallback = new OnBoardingBackCallback(1, true);
        OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
        FragmentActivity hostingActivity = requireActivity();
        OnBoardingBackCallback onBackPressedCallback = this.backPressedCallback;
        // With the activity as lifecycle owner, the dispatcher only calls it while the activity is
        // started and drops it once the activity is destroyed.
        backDispatcher.addCallback(hostingActivity, onBackPressedCallback);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        AdEligibility.log("onboarding frag on destroy view");
        OnBackPressedCallback onBackPressedCallback = this.backPressedCallback;
        if (onBackPressedCallback != null) {
            onBackPressedCallback.setEnabled(false);
            onBackPressedCallback.remove();
        }
        // Drops the view references; any later read of binding, as in onViewCreated, would fail.
        binding = null;
    }
}
