/*
 * Supplies the reusable Room statement that deletes every alarm of one note. The caller binds the
 * note id at index 1.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteAlarmsByNoteStatement
extends SharedSQLiteStatement {
    public DeleteAlarmsByNoteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM Alarms WHERE noteID =?";
    }
}
