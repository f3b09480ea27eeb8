/*
 * Writes one AttachmentEntity row into audio_file through Room's insertion adapter and stores a
 * null path as SQL NULL.
 */
package app.notes;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import entity.AttachmentEntity;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AudioInsertAdapter
extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        AttachmentEntity value = (AttachmentEntity) o;
        statement.bindLong(1, value.id);
        if (value.path == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.path);
        }
        statement.bindLong(3, value.noteId);
    }

    public AudioInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif maps an id of 0 to NULL, so an entity with id 0 supplies no id. OR REPLACE
        // overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `audio_file` (`id`,`audiofilepath`,`noteID`) VALUES (nullif(?, 0),?,?)";
    }
}
