package app.notes.handlers;

import android.os.SystemClock;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.io.File;

/**
 * Handles the click on "Stop" button from the stop-recording confirmation dialog.
 * Stops the recording (if a path is set), starts the file task, and dismisses the dialog.
 */
public final class StopRecordingDialogClick implements android.content.DialogInterface.OnClickListener {

    public final bb.n path;


    public final NoteFragment fragment;

    public final android.widget.Chronometer timer;

    public final android.app.AlertDialog dialog;

    public StopRecordingDialogClick(bb.n path,NoteFragment fragment,android.widget.Chronometer timer,android.app.AlertDialog dialog) {
        this.path = path; this.fragment = fragment; this.timer = timer; this.dialog = dialog;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialogInterface, int which) {
        stopRecording(path, fragment, timer, dialog, dialogInterface, which);
    }

    private static final void stopRecording(bb.n path, NoteFragment owner, android.widget.Chronometer timer, android.app.AlertDialog dialog, android.content.DialogInterface dialogInterface, int which) {
        a3.a_2.i(path, "$path");
        a3.a_2.i(owner, "this$0");

        // The recorder is only touched when a path exists. Then, a missing waveRecorder throws a
        // NullPointerException.
        if (path.l != null) {
            x3.d_2 waveRecorder = owner.waveRecorder;
            if (waveRecorder == null) {
                a3.a_2.r("waveRecorder");
                throw null;
            }
            waveRecorder.b();
        }
        timer.stop();
        // Resetting the base makes a later start count from zero.
        timer.setBase(SystemClock.elapsedRealtime());

        // path.l must hold a String, or the cast fails.
        String name = (String) path.l;
        a3.a_2.g(name);
        File file = new File(name);
        // Runs DeleteTempFileTask for the file in a scope on the IO dispatcher
        c0.b_2.k(
                d.d_2.a(jb.h0_2.b),
                null,
                new DeleteTempFileTask(file, null),
                3
        );
        // The dialog is dismissed last, after the delete task has been launched.
        dialog.dismiss();
    }
}
