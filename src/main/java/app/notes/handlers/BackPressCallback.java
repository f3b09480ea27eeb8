/*
 * Handles the system back press on the note screen. While the overlay is hidden, it saves the note
 * from the current field and list state. For a note that is not editable, it also queues the
 * reminder job on the main dispatcher and then pops the navigation stack, but only if the note
 * destination is still current. The fragment's isClickAllowed flag acts as a guard: a press while
 * it is false is dropped, and otherwise the callback clears it and calls resetClickGuard before
 * any work.
 */
package app.notes.handlers;

import androidx.activity.OnBackPressedCallback;

import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavDestination;

import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.BuildersKt;

public final class BackPressCallback extends OnBackPressedCallback {
    public final NoteFragment fragment;

    @Override
    public void handleOnBackPressed() {
        if (!fragment.isClickAllowed) {
            return;
        }
        fragment.isClickAllowed = false;
        fragment.resetClickGuard();

        // Visibility 8 is View.GONE, so the save runs only while the overlay view is hidden. With
        // the overlay shown, the press is consumed by this enabled callback and nothing else
        // happens.
        if (fragment.getBinding().overlayView.getVisibility() == 8) {
            Integer noteId = fragment.noteId;
            String title = fragment.getBinding().titleText.getText().toString();
            String body = fragment.getBinding().bodyText.getText().toString();
            boolean isPinned = fragment.isPinned;
            int colorIndex = fragment.colorIndex;
            // The image count comes from a static list on NoteFragment, while the audio and
            // checklist counts come from this fragment instance. Each count is reduced to a
            // has-any flag for saveNote, so an empty list gives false.
            boolean hasImages = NoteFragment.imageList.size() > 0;
            boolean hasAudios = fragment.audioList.size() > 0;
            boolean hasChecklist = fragment.checklistItems.size() > 0;
            fragment.saveNote(noteId, title, body, isPinned, colorIndex, hasImages, hasAudios, hasChecklist, fragment.reminderSet);
            if (!fragment.isEditable) {
                // The reminder job is queued on the main thread ahead of the pop below, so it runs
                // while the fragment still has its activity.
                BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveNoteJob(fragment, null));
                NavDestination currentDest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                // A null destination or any destination other than the note fragment skips the
                // pop, so a press that arrives after navigation has moved on leaves that other
                // screen in place.
                boolean onNoteFragment = currentDest != null && currentDest.getId() == R.id.noteFragment;
                if (onNoteFragment) {
                    NavHostFragment.findNavController(fragment).popBackStack();

                }
            }
        }
    }

    public BackPressCallback(NoteFragment fragment) {
        // Passing true registers the callback as enabled from the start, so it receives back
        // presses as soon as it is added.
        super(true);
        this.fragment = fragment;
    }
}
