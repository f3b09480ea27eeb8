/*
 * Supplies the reusable Room statement that deletes the Note row whose id is bound at index 1.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteNoteByIdStatement
extends SharedSQLiteStatement {
    public DeleteNoteByIdStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Note WHERE id =?";
    }
}
