package widget;

import android.content.Context;

import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each call to invoke() returns the NoteDB for the stored context from NoteDB.provider.
 */
public final class NoteDbLookup extends Lambda<NoteDB> implements Function0<NoteDB> {
    public final Context context;

    public NoteDbLookup(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final NoteDB invoke() {
        return NoteDB.provider.getInstance(this.context);
    }
}
