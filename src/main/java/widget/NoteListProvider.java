package widget;

import repository.NoteRepository;

import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Every call to invoke() builds a new NoteRepository over the noteDao of the database from
 * lazyDatabase.
 */
public final class NoteListProvider extends Lambda<NoteRepository> implements Function0<NoteRepository> {
    public final NotesRemoteViewsFactory factory;

    public NoteListProvider(NotesRemoteViewsFactory notesRemoteViewsFactory) {
        super(0);
        this.factory = notesRemoteViewsFactory;
    }

    @Override
    public final NoteRepository invoke() {
        return new NoteRepository(((NoteDB) this.factory.getLazyDatabase().getValue()).noteDao());
    }
}
