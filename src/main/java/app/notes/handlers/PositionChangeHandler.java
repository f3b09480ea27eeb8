/*
 * Function1 callback that receives an int index and stores it in a shared IntRef, so other holders
 * of the cell see the latest value. It then passes the index to
 * NoteFragment.showDuplicateNoteMessage.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles pager position changes:
 * stores the new position and passes it to the fragment.
 */
public final class PositionChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.internal.Ref.IntRef position;


    public final NoteFragment fragment;

    public PositionChangeHandler(kotlin.jvm.internal.Ref.IntRef position, NoteFragment fragment) {
        super(1); this.position = position; this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument arrives as Object and must be a Number, or the cast throws
        // ClassCastException.
        int copyId=((Number) obj).intValue();
            this.position.element = copyId;
            NoteFragment.showDuplicateNoteMessage(this.fragment, copyId);
        return kotlin.Unit.INSTANCE;
    }
}
