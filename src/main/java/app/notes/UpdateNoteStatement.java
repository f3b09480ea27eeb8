/*
 * Supplies the reusable statement that rewrites every Note column except id.
 * NoteDaoImpl.updateNoteRow binds indexes 1 to 9 as values and index 10 as the id.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateNoteStatement
extends SharedSQLiteStatement {
    public UpdateNoteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE Note set  title =?, note =?, pinned =? , color =? , imageFlag =? , audioFlag =? , checklistFlag =? , alarmFlag =? , trashFlag =? WHERE id =?";
    }
}
