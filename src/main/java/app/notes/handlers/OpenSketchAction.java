package app.notes.handlers;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class OpenSketchAction extends bb.i_2 implements ab.a_2 {
    public final NoteFragment fragment;

    public OpenSketchAction(NoteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object e() {
        FragmentActivity activity = fragment.s();
        // The event is logged only while the fragment has an activity, and that activity is cast
        // to MainActivity.
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_sketch_clicked");
        }
        // A blocked tap only reopens the guard, so a rapid double tap cannot navigate twice.
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false;
            // The sketch screen is opened for a new sketch started from inside a note.
            sa.d_2[] pairs = new sa.d_2[2];
            Boolean fromOutside = Boolean.FALSE;
            pairs[0] = new sa.d_2<>("fromOutside", fromOutside);
            Boolean newSketch = Boolean.TRUE;
            pairs[1] = new sa.d_2<>("newSketch", newSketch);
            Bundle bundle = androidx.lifecycle.l_2.b(pairs);
            // only navigate while the note screen is the current destination
            e1.q_2 destination = d.d_2.n(fragment).f();
            if (destination != null && destination.s == R.id.noteFragment) {
                // spotlightShown is set only when navigation actually happens.
                fragment.spotlightShown = true;
                d.d_2.n(fragment).j(R.id.noteFragment_to_sketch, bundle);
            }
            // The guard is reset whether or not navigation took place.
            fragment.resetClickGuard();
        } else {
            fragment.isClickAllowed = true;
        }
        return sa.i_2.a;
    }
}
