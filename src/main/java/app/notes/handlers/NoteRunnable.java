/*
 * Runnable posted for the note screen, with the mode choosing the action. Modes 0, 5 and 6 each
 * simulate a tap on one view of the fragment's binding; any other value re-enables taps by setting
 * isClickAllowed.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class NoteRunnable implements Runnable {
    public final int mode;
    public final NoteFragment fragment;

    public NoteRunnable(NoteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // performClick runs the view's click listener just as a real tap would.
                fragment.getBinding().autoClickView.performClick();
                break;
            }
            case 5: {
                // The voice-note shortcut from home: opens the record dialog.
                fragment.getBinding().noteRecordaudio.performClick();
                break;
            }
            case 6: {
                // The checklist shortcut from home: starts the checklist.
                fragment.getBinding().noteChecklist.performClick();
                break;
            }
            default: {
                // The pin and sketch actions test this flag before they act.
                fragment.isClickAllowed = true;
            }
        }
    }
}
