/*
 * Writes one ChecklistEntry into CheckList through Room's insertion adapter. The checked flag is
 * stored as 1 or 0 and a null text as SQL NULL.
 */
package app.notes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import entity.ChecklistEntry;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CheckListInsertAdapter
extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ChecklistEntry value = (ChecklistEntry) o;
        statement.bindLong(1, value.id);
        if (value.text == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.text);
        }
        statement.bindLong(3, (long)(value.checked ? 1 : 0));
        statement.bindLong(4, value.noteId);
    }

    public CheckListInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // An id of 0 becomes NULL through nullif. Any row that conflicts with the new one is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `CheckList` (`id`,`listItem`,`checked`,`noteID`) VALUES (nullif(?, 0),?,?,?)";
    }
}
