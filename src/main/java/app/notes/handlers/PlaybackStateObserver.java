package app.notes.handlers;

import kotlin.jvm.functions.Function1;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.Unit;

import com.github.squti.androidwaverecorder.RecorderState;

import kotlin.jvm.internal.Lambda;

/**
 * Sets the fragment's hasPendingUpdate and skipSave flags from the RecordingState ordinal, so
 * reordering that enum changes the behavior. Ordinals above 2 leave both flags as they were.
 */
public final class PlaybackStateObserver extends Lambda implements Function1 {
    public final NoteFragment fragment;

    public PlaybackStateObserver(NoteFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p1) {
        RecorderState state = (RecorderState) p1;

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
