/*
 * Shows a four-page tutorial in a ViewPager and keeps a title, a description, previous/next
 * buttons and four dot indicators in step with the selected page. onCreateView sets up the pager
 * and the first page's dot state, then attaches a page listener and click handlers; only the
 * listener updates texts and dots on later page changes. A back-press callback exists only between
 * onResume and onPause. onDestroy clears a static flag held by TrashFragment, and lifecycle events
 * are logged through the hosting MainActivity when one is attached.
 */
package com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager.widget.ViewPager;

import app.adapters.TutorialPagerAdapter;

import base.BackPressCallback;
import base.BaseFragment;
import base.StepClickListener;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;

import databinding.WidgetTutorialFragmentBinding;

import java.util.ArrayList;

import app.ui.ClickHandler;

/**
 * Four-step widget tutorial: a pager with previous/next buttons and four dot indicators. A
 * back-press callback is registered in onResume and disabled in onPause.
 */
public final class WidgetTutorialFragment extends BaseFragment {
    /**
     * Pager index shown first; page 0 matches the dot and previous-button state that
     * onPageSelected sets for position 0.
     */
    public static final int DEFAULT_STEP_INDEX = 0;
    /**
     * Must be set before onCreateView runs, because every view access there goes through it
     * without a null check; it also supplies the root view that is returned.
     */
    public WidgetTutorialFragmentBinding binding;
    /**
     * Replaced on each onResume after onPause has removed the previous one, so a single instance
     * from this fragment is registered at a time.
     */
    public BackPressCallback callback;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity returns null while the fragment is detached, so logging is skipped then; the
        // cast assumes the host is a MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.logEvent("widget_tutorial_oncreate");
        }
        TutorialPagerAdapter tutorialPagerAdapter = new TutorialPagerAdapter(requireContext());
        this.binding.viewPager.setAdapter(tutorialPagerAdapter);
        // The listener is attached only later, so it does not run for this initial page; the dots
        // below are set by hand to match page 0.
        this.binding.viewPager.setCurrentItem(DEFAULT_STEP_INDEX);
        this.binding.dotStep1.setSelected(true);
        this.binding.dotStep2.setSelected(false);
        this.binding.dotStep3.setSelected(false);
        this.binding.dotStep4.setSelected(false);
        // Updates the step texts, the previous button and the page indicators for the selected page
        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrollStateChanged(int state) {
            }

            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Positions 0 to 2 fall through to clear dotStep4 after the branch, position 3
                // returns early after selecting it, and any other position leaves the views
                // unchanged.
                if (position == 0) {
                    WidgetTutorialFragment.this.binding.textStepTitle.setText(WidgetTutorialFragment.this.getString(R.string.step1));
                    WidgetTutorialFragment.this.binding.textStepDescription.setText(WidgetTutorialFragment.this.getString(R.string.step1des));
                    // The previous button is hidden only on the first step.
                    WidgetTutorialFragment.this.binding.buttonPrevious.setVisibility(View.GONE);
                    WidgetTutorialFragment.this.binding.buttonNext.setText(WidgetTutorialFragment.this.getString(R.string.next));
                    WidgetTutorialFragment.this.binding.dotStep1.setSelected(true);
                    WidgetTutorialFragment.this.binding.dotStep2.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep3.setSelected(false);
                } else if (position == 1) {
                    WidgetTutorialFragment.this.binding.textStepTitle.setText(WidgetTutorialFragment.this.getString(R.string.step2));
                    WidgetTutorialFragment.this.binding.textStepDescription.setText(WidgetTutorialFragment.this.getString(R.string.step2des));
                    WidgetTutorialFragment.this.binding.buttonPrevious.setVisibility(View.VISIBLE);
                    WidgetTutorialFragment.this.binding.buttonNext.setText(WidgetTutorialFragment.this.getString(R.string.next));
                    WidgetTutorialFragment.this.binding.dotStep1.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep2.setSelected(true);
                    WidgetTutorialFragment.this.binding.dotStep3.setSelected(false);
                } else if (position == 2) {
                    WidgetTutorialFragment.this.binding.textStepTitle.setText(WidgetTutorialFragment.this.getString(R.string.step3));
                    WidgetTutorialFragment.this.binding.textStepDescription.setText(WidgetTutorialFragment.this.getString(R.string.step3des));
                    WidgetTutorialFragment.this.binding.buttonPrevious.setVisibility(View.VISIBLE);
                    WidgetTutorialFragment.this.binding.buttonNext.setText(WidgetTutorialFragment.this.getString(R.string.next));
                    WidgetTutorialFragment.this.binding.dotStep1.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep2.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep3.setSelected(true);
                } else if (position == 3) {
                    WidgetTutorialFragment.this.binding.textStepTitle.setText(WidgetTutorialFragment.this.getString(R.string.step4));
                    WidgetTutorialFragment.this.binding.textStepDescription.setText(WidgetTutorialFragment.this.getString(R.string.step4des));
                    WidgetTutorialFragment.this.binding.buttonPrevious.setVisibility(View.VISIBLE);
                    // The next button reads done only here; every earlier branch sets it back to
                    // next, so going back from step 4 restores the label.
                    WidgetTutorialFragment.this.binding.buttonNext.setText(WidgetTutorialFragment.this.getString(R.string.done));
                    WidgetTutorialFragment.this.binding.dotStep1.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep2.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep3.setSelected(false);
                    WidgetTutorialFragment.this.binding.dotStep4.setSelected(true);
                    return;
                } else {
                    return;
                }
                // Reached only from positions 0 to 2, whose branches have already set dots 1 to 3;
                // for example, paging back from 3 to 2 selects dotStep3 and then deselects
                // dotStep4 here.
                WidgetTutorialFragment.this.binding.dotStep4.setSelected(false);
            }
        };
        this.binding.viewPager.addOnPageChangeListener(onPageChangeListener);
        this.binding.buttonNext.setOnClickListener(new StepClickListener(this, 0));
        this.binding.buttonPrevious.setOnClickListener(new ClickHandler(this, 1));
        return this.binding.root;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.logEvent("widget_tutorial_ondestroy");
        }
        // selectionMode is static, so any code that reads it after this screen closes sees false
        // until something sets it again.
        TrashFragment.selectionMode = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        OnBackPressedCallback backCallback = this.callback;
        if (backCallback != null) {
            // Disabling stops it from handling further back presses, and remove is needed because
            // the callback was registered with the activity as lifecycle owner, which outlives
            // this fragment's pause.
            backCallback.setEnabled(false);
            backCallback.remove();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new callback is built each time because onPause removed the old one; with the activity
        // as owner, the dispatcher would otherwise drop it only when the activity is destroyed.
        this.callback = new BackPressCallback(this);
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), this.callback);
    }

    public final WidgetTutorialFragmentBinding getBinding() {
        return this.binding;
    }
}
