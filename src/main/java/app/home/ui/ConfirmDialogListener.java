/*
 * Dialog button handler that calls checkForUpdate on the HomeFragment it was built with, for
 * whichever button and dialog it is attached to.
 */
package app.home.ui;

import android.content.DialogInterface;

import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Dialog click listener that calls HomeFragment.checkForUpdate().
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public ConfirmDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Both the dialog and the button index are ignored.
        fragment.checkForUpdate();
    }
}
