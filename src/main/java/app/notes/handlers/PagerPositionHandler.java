package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

/**
 * Handles position changes in image pager:
 * stores the new position and passes it to the fragment.
 */
public final class PagerPositionHandler extends bb.i_2 implements ab.l_2 {
    public final bb.m_2 position;

    public final NoteFragment fragment;

    public PagerPositionHandler(bb.m_2 position, NoteFragment fragment) {
        super(1); this.position = position; this.fragment = fragment;
    }


    /**
     * The argument must be a Number, or the cast throws ClassCastException. The index is stored in
     * position before the fragment call.
     */
    @Override
    public final Object m(Object obj) {
        int position1=((Number) obj).intValue();
            this.position.l = position1;
            NoteFragment.showDuplicateNoteMessage(this.fragment, position1);
        return sa.i_2.a;
    }
}
