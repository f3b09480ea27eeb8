/*
 * Handles taps on three color filter chips of the home search panel, with one listener class for
 * all three and the chip picked by the variant given at construction. Each tap logs an event
 * through the host MainActivity when attached, hides the keyboard and then calls
 * HomeFragment.filterNotes with 0 as the first argument and a color value as the second.
 */
package app.home.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Click listener of the color 5, 10 and 1 search filters: logs the click, hides the keyboard
 * and filters the notes.
 */
public final class ColorFilterClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0 filters by color 5, 1 by color 10, and any other value (not just 2) by
     * color 1.
     */
    public final int variant;
    public final HomeFragment fragment;

    public ColorFilterClickListener(HomeFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_5_clicked");
                }
                // The keyboard is hidden before filterNotes runs, the same order every filter
                // branch in the home listeners follows.
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 5);
                break;
            }
            case 1: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_10_clicked");
                }
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 10);
                break;
            }
            // The default branch catches every variant other than 0 and 1. For example, a listener
            // built with variant 7 also filters by color 1.
            default: {
                HomeFragment homeFragment = fragment;
                FragmentActivity activity = homeFragment.getActivity();
                if (activity != null) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.logEvent("home_search_color_1_clicked");
                }
                homeFragment.hideKeyboard();
                homeFragment.filterNotes(0, 1);
                break;
            }
        }
    }
}
