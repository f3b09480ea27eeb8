/*
 * Binds one NoteData into an insert-or-replace on the Alarms table. Room's EntityInsertionAdapter
 * calls createQuery once to get the SQL and calls bind for each entity before running the
 * statement.
 */
package app.notes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import entity.NoteData;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmInsertAdapter
extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // The cast throws ClassCastException for any object that is not a NoteData. The twelve
        // indexes follow the column order in createQuery.
        NoteData value = (NoteData) o;
        statement.bindLong(1, value.id);
        statement.bindLong(2, (long)(value.phraseFlag ? 1 : 0));
        if (value.phrase == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.phrase);
        }
        statement.bindLong(4, value.time);
        // Each day is stored as 1 or 0. For example, an alarm for Monday only binds 1 at index 5
        // and 0 at indexes 6 to 11.
        statement.bindLong(5, (long)(value.monday ? 1 : 0));
        statement.bindLong(6, (long)(value.tuesday ? 1 : 0));
        statement.bindLong(7, (long)(value.wednesday ? 1 : 0));
        statement.bindLong(8, (long)(value.thursday ? 1 : 0));
        statement.bindLong(9, (long)(value.friday ? 1 : 0));
        statement.bindLong(10, (long)(value.saturday ? 1 : 0));
        statement.bindLong(11, (long)(value.sunday ? 1 : 0));
        statement.bindLong(12, value.noteId);
    }

    public AlarmInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif turns an id of 0 into NULL, so a new alarm supplies no id. OR REPLACE makes a
        // conflicting row be replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `Alarms` (`id`,`phraseFlag`,`phrase`,`time`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`noteID`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }
}
