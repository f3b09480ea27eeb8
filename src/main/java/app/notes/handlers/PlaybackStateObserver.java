package app.notes.handlers;

import app.functions.OneArgFunction;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import common.Unit;

import recording.RecordingState;

import runtime.Lambda;

/**
 * Sets the fragment's hasPendingUpdate and skipSave flags from the RecordingState ordinal, so
 * reordering that enum changes the behavior. Ordinals above 2 leave both flags as they were.
 */
public final class PlaybackStateObserver extends Lambda implements OneArgFunction {
    public final NoteFragment fragment;

    public PlaybackStateObserver(NoteFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        RecordingState state = (RecordingState) p1;
        int ordinal = state.ordinal();
        if (ordinal == 0) {
            fragment.hasPendingUpdate = true;
            fragment.skipSave = false;
        } else if (ordinal == 1) {
            fragment.skipSave = true;
        } else if (ordinal == 2) {
            fragment.hasPendingUpdate = false;
            fragment.skipSave = false;
        }
        return Unit.INSTANCE;
    }
}
