/*
 * Supplies the reusable Room statement that deletes every image_file row of one note. The note id
 * is bound at index 1.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteImagesByNoteStatement
extends SharedSQLiteStatement {
    public DeleteImagesByNoteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM image_file WHERE noteID =?";
    }
}
