package app.notes.handlers;

import kotlin.jvm.functions.Function1;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.Unit;

import com.github.squti.androidwaverecorder.RecorderState;

import kotlin.jvm.internal.Lambda;

/**
 * Sets the fragment's recordingStarted and recordingPaused flags from the RecordingState ordinal, so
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
            fragment.recordingStarted = true;
            fragment.recordingPaused = false;
        } else if (ordinal == 1) {
            fragment.recordingPaused = true;
        } else if (ordinal == 2) {
            fragment.recordingStarted = false;
            fragment.recordingPaused = false;
        }
        return Unit.INSTANCE;
    }
}
