/*
 * Moves the widget tutorial's pager forward one page per tap and leaves the tutorial from the last
 * page. It logs the tap first, but only when the fragment still has an activity.
 */
package base;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment;

/**
 * Next/Done button of the widget tutorial (kind 0, the only kind it uses): shows the next step,
 * and on the last step ("done") leaves the tutorial.
 */
public final class StepClickListener implements View.OnClickListener {
    public final WidgetTutorialFragment fragment;
    public final int kind;

    public StepClickListener(WidgetTutorialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity != null) {
            activity.logEvent("widget_tutorial_next_clicked");
        }
        int current = fragment.getBinding().viewPager.getCurrentItem();
        // With no adapter, the last index is 0. With three pages it is 2, so taps on pages 0 and 1
        // move forward and a tap on page 2 leaves.
        int last = fragment.getBinding().viewPager.getAdapter() == null ? 0
                : fragment.getBinding().viewPager.getAdapter().getCount() - 1;
        if (current < last) {
            fragment.getBinding().viewPager.setCurrentItem(current + 1);
            return;
        }
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // The destination check stops a repeated tap from popping the screen underneath once the
        // tutorial has closed.
        if (destination != null && destination.getId() == R.id.widgetTutorialFragment) {
            navController.popBackStack();
        }
    }
}
