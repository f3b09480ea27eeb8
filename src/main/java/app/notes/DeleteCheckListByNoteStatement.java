/*
 * Supplies the reusable Room statement that deletes every CheckList row of one note. The note id
 * is bound at index 1.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCheckListByNoteStatement
extends SharedSQLiteStatement {
    public DeleteCheckListByNoteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CheckList WHERE noteID =?";
    }
}
