/*
 * Binds one NoteEntity into an insert-or-replace on the Note table for Room's
 * EntityInsertionAdapter. NoteDaoImpl.insertNewNote acquires this statement, fills it through bind
 * and executes it to get the new row id.
 */
package app.notes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import entity.NoteEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NoteInsertAdapter
extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        NoteEntity value = (NoteEntity) o;
        // Index 1 feeds nullif in createQuery. A NoteEntity with id 0 therefore supplies no id,
        // while any other id replaces a conflicting row.
        statement.bindLong(1, value.id);
        if (value.title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.title);
        }
        if (value.note == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.note);
        }
        // Flags are stored as 1 or 0. The readers in NoteDaoImpl turn any nonzero value back into
        // true.
        statement.bindLong(4, (long)(value.pinned ? 1 : 0));
        statement.bindLong(5, value.color);
        statement.bindLong(6, (long)(value.imageFlag ? 1 : 0));
        statement.bindLong(7, (long)(value.audioFlag ? 1 : 0));
        statement.bindLong(8, (long)(value.checklistFlag ? 1 : 0));
        statement.bindLong(9, (long)(value.alarmFlag ? 1 : 0));
        statement.bindLong(10, (long)(value.trashFlag ? 1 : 0));
    }

    public NoteInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Note` (`id`,`title`,`note`,`pinned`,`color`,`imageFlag`,`audioFlag`,`checklistFlag`,`alarmFlag`,`trashFlag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
    }
}
