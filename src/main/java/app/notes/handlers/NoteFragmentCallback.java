/*
 * Declares a single callback that receives a NoteFragment.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public interface NoteFragmentCallback {
    void onNoteFragment(NoteFragment fragment);
}
