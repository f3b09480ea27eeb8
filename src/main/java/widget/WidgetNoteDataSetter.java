/*
 * Looks up one note's image file through the factory's repository and assigns it to the given
 * NoteMainModel. q uses note.noteId as the key and writes the result to model.imageFile, changing
 * the caller's model object directly. d builds a new instance that shares factory, note and model
 * but uses the given continuation, and l runs q on it.
 */
package widget;

import app.entities.NoteEntity;

import notes.model.NoteMainModel;

@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.widget.MyWidgetRemoteViewsFactory$getNoteDataForWidget$3$1$2", f = "MyWidgetRemoteViewsFactory.kt", l = {}, m = "invokeSuspend")
public final class WidgetNoteDataSetter extends wa.h_2 implements ab.p_2 {
    public final NotesRemoteViewsFactory factory;
    public final NoteEntity note;
    public final NoteMainModel model;

    public WidgetNoteDataSetter(NotesRemoteViewsFactory notesRemoteViewsFactory, NoteEntity noteEntity, NoteMainModel noteMainModel, ua.d_2<? super WidgetNoteDataSetter> continuation) {
        super(2, (ua.d_2) continuation);
        this.factory = notesRemoteViewsFactory;
        this.note = noteEntity;
        this.model = noteMainModel;
    }

    @Override
    public final ua.d_2<sa.i_2> d(Object obj, ua.d_2<?> continuation) {
        return (ua.d_2<sa.i_2>) (ua.d_2) new WidgetNoteDataSetter(this.factory, this.note, this.model, (ua.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((WidgetNoteDataSetter) d((jb.z_2) obj, (ua.d_2) obj2)).q(sa.i_2.a);
    }

    @Override
    public final Object q(Object obj) {
        d7.i2_2.k(obj);
        // Any earlier imageFile on this model is overwritten with whatever getImageFile returns.
        this.model.imageFile = this.factory.getRepository().getImageFile(this.note.noteId);
        return sa.i_2.a;
    }
}
