/*
 * Re-enters NotesRemoteViewsFactory.loadNotes. q stores the value it is resumed with in result,
 * sets the top bit of label, and calls loadNotes with factory, false and this object, returning
 * whatever loadNotes returns.
 */
package widget;

// Continuation state of NotesRemoteViewsFactory.loadNotes
@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.widget.MyWidgetRemoteViewsFactory", f = "MyWidgetRemoteViewsFactory.kt", l = {280,
        283}, m = "getNoteDataForWidget")
public final class NoteDataForWidgetContinuation extends wa.c_2 {
    public NotesRemoteViewsFactory savedFactory;
    public Object result;
    public int label;
    public final NotesRemoteViewsFactory factory;

    public NoteDataForWidgetContinuation(NotesRemoteViewsFactory notesRemoteViewsFactory, ua.d_2<? super NoteDataForWidgetContinuation> continuation) {
        super((ua.d_2) continuation);
        this.factory = notesRemoteViewsFactory;
    }

    @Override
    public final Object q(Object obj) {
        this.result = obj;
        // OR sets only the sign bit and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return NotesRemoteViewsFactory.loadNotes(this.factory, false, this);
    }
}
