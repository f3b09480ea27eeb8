/*
 * Opens the sketch screen from a note. It logs an event on the host activity and, when taps are
 * allowed, navigates with fromOutside false and newSketch true in the arguments. Navigation
 * happens only while the note screen is still the current destination.
 */
package app.notes.handlers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class OpenSketchAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;

    public OpenSketchAction(NoteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_sketch_clicked");
        }
        // Click guard: a tap while isClickAllowed is false does nothing except set it back to
        // true, so the next tap goes through.
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false;
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            Boolean fromOutside = Boolean.FALSE;
            pairs[0] = new kotlin.Pair<>("fromOutside", fromOutside);
            Boolean newSketch = Boolean.TRUE;
            pairs[1] = new kotlin.Pair<>("newSketch", newSketch);
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(pairs);
            // only navigate while the note screen is the current destination
            androidx.navigation.NavDestination destination = androidx.navigation.fragment.NavHostFragment.findNavController(fragment).getCurrentDestination();
            // The Navigation library rejects an action that the current destination does not
            // define. This check stops a late second tap from calling navigate after the screen
            // has already left the note destination.
            if (destination != null && destination.getId() == R.id.noteFragment) {
                fragment.spotlightShown = true;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.noteFragment_to_sketch, bundle);
            }
            // resetClickGuard runs whether or not navigation happened.
            fragment.resetClickGuard();
        } else {
            fragment.isClickAllowed = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
