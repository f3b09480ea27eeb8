package widget;

import app.repository.NoteRepository;

import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB;

/**
 * Every call to e() builds a new NoteRepository over the noteDao of the database from
 * lazyDatabase.
 */
public final class NoteListProvider extends bb.i_2 implements ab.a_2 {
    public final NotesRemoteViewsFactory factory;

    public NoteListProvider(NotesRemoteViewsFactory notesRemoteViewsFactory) {
        super(0);
        this.factory = notesRemoteViewsFactory;
    }

    @Override
    public final Object e() {
        return new NoteRepository(((NoteDB) this.factory.lazyDatabase.a()).noteDao());
    }
}
