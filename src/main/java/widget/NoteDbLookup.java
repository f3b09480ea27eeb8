package widget;

import android.content.Context;

import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB;

/**
 * Each call to e() returns the NoteDB for the stored context from NoteDB.provider.
 */
public final class NoteDbLookup extends bb.i_2 implements ab.a_2 {
    public final Context context;

    public NoteDbLookup(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object e() {
        return NoteDB.provider.getDatabase(this.context);
    }
}
