/*
 * Supplies the reusable statement that sets only trashFlag on one Note row. Index 1 takes the flag
 * as 1 or 0 and index 2 the id.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateTrashFlagStatement
extends SharedSQLiteStatement {
    public UpdateTrashFlagStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Note set  trashFlag =? WHERE id =?";
    }
}
