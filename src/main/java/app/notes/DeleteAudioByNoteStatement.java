/*
 * Supplies the reusable Room statement that deletes every audio_file row of one note. The note id
 * is bound at index 1.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAudioByNoteStatement
extends SharedSQLiteStatement {
    public DeleteAudioByNoteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM audio_file WHERE noteID =?";
    }
}
