/*
 * Passes each touch on the view to the fragment's gesture detector. The view consumes the event
 * only when the detector reports that it handled it.
 */
package app.notes.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

public final class NoteTouchListener2 implements View.OnTouchListener {
    public final NoteFragment fragment;

    public NoteTouchListener2(NoteFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return fragment.gestureDetector.onTouchEvent(event);
    }
}
