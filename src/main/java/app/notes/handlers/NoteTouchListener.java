/*
 * Touch listener that forwards every MotionEvent on its view to the fragment's gestureDetector and
 * returns that result, so an event counts as consumed only when the detector handles it.
 */
package app.notes.handlers;

import android.view.MotionEvent;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles touch events for the note fragment and triggers gesture detection.
 */
public final class NoteTouchListener implements android.view.View.OnTouchListener {

    public final NoteFragment fragment;

    public NoteTouchListener(NoteFragment fragment) { this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(android.view.View view, MotionEvent event) {
        return handleTouch(fragment, view, event);
    }

    public static final boolean handleTouch(NoteFragment owner, android.view.View view, MotionEvent event) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");

        return owner.gestureDetector.onTouchEvent(event);
    }
}
