package app.notes.handlers;

import android.os.SystemClock;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.io.File;

/**
 * Handles the click on "Stop" button from the stop-recording confirmation dialog.
 * Stops the recording (if a path is set), starts the file task, and dismisses the dialog.
 */
public final class StopRecordingDialogClick implements android.content.DialogInterface.OnClickListener {

    public final kotlin.jvm.internal.Ref.ObjectRef path;


    public final NoteFragment fragment;

    public final android.widget.Chronometer timer;

    public final android.app.AlertDialog dialog;

    public StopRecordingDialogClick(kotlin.jvm.internal.Ref.ObjectRef path,NoteFragment fragment,android.widget.Chronometer timer,android.app.AlertDialog dialog) {
        this.path = path; this.fragment = fragment; this.timer = timer; this.dialog = dialog;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        stopRecording(path, fragment, timer, dialog, dialogInterface, which);
    }

    private static final void stopRecording(kotlin.jvm.internal.Ref.ObjectRef path, NoteFragment owner, android.widget.Chronometer timer, android.app.AlertDialog dialog, android.content.DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "$path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

        // The recorder is only touched when a path exists. Then, a missing waveRecorder throws a
        // NullPointerException.
        if (path.element != null) {
            com.github.squti.androidwaverecorder.WaveRecorder waveRecorder = owner.waveRecorder;
            if (waveRecorder == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("waveRecorder");
                throw null;
            }
            waveRecorder.stopRecording();
        }
        timer.stop();
        // Resetting the base makes a later start count from zero.
        timer.setBase(SystemClock.elapsedRealtime());

        // path.element must hold a String, or the cast fails.
        String name = (String) path.element;
        if (name != null) {
            File file = new File(name);
            // Runs DeleteTempFileTask for the file in a scope on the IO dispatcher
            kotlinx.coroutines.BuildersKt.launch(
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new DeleteTempFileTask(file, null)
            );
        }

        // The dialog is dismissed last, after the delete task has been launched.
        dialog.dismiss();
    }
}
