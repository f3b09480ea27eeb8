/*
 * Supplies the reusable Room statement that adds one image_file row. Index 1 takes the path and
 * index 2 the note id.
 */
package app.notes;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class InsertImageStatement
extends SharedSQLiteStatement {
    public InsertImageStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO image_file (imagefilePath, noteID) VALUES (?, ?)";
    }
}
