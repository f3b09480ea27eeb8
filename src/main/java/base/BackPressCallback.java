/*
 * Back handler registered by the widget tutorial; super(true) enables it from the moment it is
 * built.
 */
package base;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment;

/** System back in the widget tutorial: leaves it while it is the current destination. */
public final class BackPressCallback extends OnBackPressedCallback {
    public final WidgetTutorialFragment fragment;

    public BackPressCallback(WidgetTutorialFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavController navController = NavHostFragment.findNavController(fragment);
        NavDestination destination = navController.getCurrentDestination();
        // While enabled, it takes every back press. If another screen is current, the press does
        // nothing, and this check stops the callback from popping a screen that is not the
        // tutorial.
        if (destination != null && destination.getId() == R.id.widgetTutorialFragment) {
            navController.popBackStack();
        }
    }
}
