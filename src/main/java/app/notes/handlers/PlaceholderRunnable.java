/*
 * Runnable with two shared instances, NOTE_INSTANCE in mode 0 and OTHER_INSTANCE in mode 1. Its
 * run only reads a static reference into a local: NoteFragment's companion in mode 0,
 * NonCancellable's instance in any other mode.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class PlaceholderRunnable implements Runnable {
    public static final PlaceholderRunnable OTHER_INSTANCE = new PlaceholderRunnable(1);
    public static final PlaceholderRunnable NOTE_INSTANCE = new PlaceholderRunnable(0);

    public final int mode;

    public PlaceholderRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                NoteFragment.Companion companion = NoteFragment.companion;
                break;
            }
            default: {
                kotlinx.coroutines.NonCancellable instance = kotlinx.coroutines.NonCancellable.INSTANCE;
            }

        }
    }
}
