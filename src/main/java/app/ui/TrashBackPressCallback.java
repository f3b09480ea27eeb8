/*
 * Back-press handler for the trash screen, enabled from construction. In selection mode it clears
 * the selection. Otherwise it pops the back stack, but only when the current destination is the
 * trash fragment.
 */
package app.ui;

import androidx.activity.OnBackPressedCallback;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

public final class TrashBackPressCallback extends OnBackPressedCallback {
    public final TrashFragment fragment;

    public TrashBackPressCallback(TrashFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        // selectionMode is static, so every TrashFragment instance shares it.
        if (TrashFragment.selectionMode) {
            this.fragment.clearSelection();
        } else {
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.trashFragment) {
                NavHostFragment.findNavController(this.fragment).popBackStack();
            }
        }
    }
}
