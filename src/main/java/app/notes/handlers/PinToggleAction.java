/*
 * Toggles the note's pinned state on tap and swaps the pin icon to match. It is guarded by the
 * same isClickAllowed flag as the other note actions, and it sets HomeFragment's static reload
 * flag on each accepted tap.
 */
package app.notes.handlers;

import androidx.fragment.app.FragmentActivity;

import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class PinToggleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;

    public PinToggleAction(NoteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_pin_clicked");
        }
        if (fragment.isClickAllowed) {
            fragment.isClickAllowed = false;
            HomeFragment.shouldLoadNotes = true;
            // isPinned ^= true flips the flag and yields the new value: false becomes true and
            // true becomes false. The icon then shows that new state.
            boolean pin = fragment.isPinned ^= true;
            fragment.getBinding().pinIcon.setImageResource(pin ? R.drawable.note_pin_fill : R.drawable.note_pin_unfill);
            fragment.resetClickGuard();
        } else {
            // A blocked tap only re-arms the guard, so the following tap toggles.
            fragment.isClickAllowed = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
