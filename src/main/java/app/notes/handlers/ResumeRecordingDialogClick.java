package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles the dialog button click.
 * Clicks the resume button if the recording is started and paused, unless the flag is set.
 */
public final class ResumeRecordingDialogClick implements android.content.DialogInterface.OnClickListener {

    public final NoteFragment fragment;
    public final boolean wasPaused;
    public final android.widget.ImageView button;

    public ResumeRecordingDialogClick(NoteFragment fragment, boolean wasPaused, android.widget.ImageView button) {
        this.fragment = fragment; this.wasPaused = wasPaused; this.button = button;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        resumeIfPaused(fragment, wasPaused, button, dialogInterface, which);
    }

    private static final void resumeIfPaused(NoteFragment owner, boolean wasPaused, android.widget.ImageView resumeButton, android.content.DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

        // Clicks the resume button only while recording is started (recordingStarted) and paused
        // (recordingPaused). When wasPaused is true, the recording stays paused.
        if (owner.recordingStarted && owner.recordingPaused && !wasPaused) {
            resumeButton.performClick();
        }
    }
}
