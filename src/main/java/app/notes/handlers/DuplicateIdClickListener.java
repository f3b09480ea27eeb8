/*
 * Handles a tap that follows duplicating a note. While the note screen is still the current
 * navigation destination, it logs the note id, stores it in HomeFragment's static pendingNoteId
 * and pops the back stack. Because the field is static, the id stays readable after this fragment
 * has left the stack.
 */
package app.notes.handlers;

import android.util.Log;
import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final  class DuplicateIdClickListener extends Object implements View.OnClickListener {
    public final NoteFragment fragment;
    public final int noteId;

    public DuplicateIdClickListener(NoteFragment noteFragment, int id) {
        this.fragment = noteFragment;
        this.noteId = id;
    }

    /**
     * Acts only when the destination's id equals R.id.noteFragment, so a tap made from any other
     * screen is ignored. pendingNoteId is written before popBackStack() is called.
     */
    @Override
    public final void onClick(View view) {
        NoteFragment noteFragment = this.fragment;
        int id = this.noteId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(noteFragment, "this$0");
        // getCurrentDestination() returns null before a graph is set, and in that case
        // onNoteScreen stays false and nothing happens.
        androidx.navigation.NavDestination currentDestination = androidx.navigation.fragment.NavHostFragment.findNavController(noteFragment).getCurrentDestination();
        boolean onNoteScreen = false;
        if (currentDestination != null && currentDestination.getId() == R.id.noteFragment) {
            onNoteScreen = true;
        }
        if (onNoteScreen) {
            Log.d("duplicateId", "duplicate: " + id);
            HomeFragment.pendingNoteId = id;
            androidx.navigation.fragment.NavHostFragment.findNavController(noteFragment).popBackStack();
        }
    }
}
