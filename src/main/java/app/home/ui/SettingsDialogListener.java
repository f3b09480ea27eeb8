package app.home.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;

/**
 * Dialog click listener that acts on the host activity, if the fragment is attached to one.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;

    public SettingsDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FragmentActivity activity = fragment.getActivity();
        // Skipped when the fragment is detached, since there is no activity to pass. The button
        // index is ignored.
        if (activity != null) {
            androidx.core.app.ActivityCompat.finishAffinity(activity);
        }
    }
}
