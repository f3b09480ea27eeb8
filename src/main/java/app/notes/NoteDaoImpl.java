/*
 * Implements NoteStorage over a Room database holding notes and their images, audio files,
 * checklist entries and alarms. Each write follows the same pattern: acquire an adapter or shared
 * statement built once in the constructor, bind its parameters, run it inside a transaction, and
 * release it in a finally block. Blocking reads run a RoomSQLiteQuery on the calling thread and
 * map the cursor into entities by column name. Observing reads return Flows from
 * CoroutinesRoom.createFlow, which re-run their query whenever a listed table changes. updateNote
 * and insertNoteData wrap NoteStorageHelpers calls in one outer transaction, so any writes those
 * helpers make through this DAO commit or roll back as one.
 */
package app.notes;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import entity.AttachmentEntity;
import entity.ChecklistEntry;
import entity.ImageFile;
import entity.NoteData;
import entity.NoteEntity;

import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

public final class NoteDaoImpl implements NoteStorage {
    /**
     * This database is the one every adapter and statement below is bound to. It also opens and
     * ends transactions and performs the main-thread check.
     */
    public final RoomDatabase roomDatabase;
    /**
     * There is one insertion adapter per table written as whole entities. Each compiles its SQL
     * once and is reused across calls.
     */
    public final NoteInsertAdapter noteEntityAdapter;
    public final AudioInsertAdapter audioInsertAdapter;
    public final CheckListInsertAdapter checkListInsertAdapter;
    public final AlarmInsertAdapter alarmAdapter;
    /**
     * These are shared statements for the fixed UPDATE, DELETE and image INSERT queries. Every
     * acquire must be matched by a release so the compiled statement can be reused.
     */
    public final UpdateNoteStatement updateNoteStatement;
    public final UpdateTrashFlagStatement updateTrashFlagStatement;
    public final DeleteImagesByNoteStatement deleteImagesByNoteStatement;
    public final DeleteAudioByNoteStatement deleteAudioByNoteStatement;
    public final DeleteCheckListByNoteStatement deleteCheckListByNoteStatement;
    public final DeleteAlarmsByNoteStatement deleteAlarmsByNoteStatement;
    public final DeleteNoteByIdStatement deleteNoteByIdStatement;
    public final InsertImageStatement insertImageStatement;

    /**
     * Deletes every Alarms row whose noteID equals n. The parameter is bound before the
     * transaction starts. The statement is released only after the transaction ends, inside
     * finally, so it goes back even when the delete throws.
     */
    @Override
    public final void deleteAlarms(int n) {
        // Room throws IllegalStateException here if the call is on the main thread and the
        // database does not allow main-thread queries.
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteAlarmsByNoteStatement.acquire();
        statement.bindLong(1, n);
        this.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // This line is reached only if the delete did not throw. endTransaction then commits;
            // otherwise it rolls back.
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteAlarmsByNoteStatement.release(statement);
        }
    }

    /**
     * Sets only trashFlag on one Note row. For example, setTrashFlag(5, true) binds 1 and then 5
     * and runs UPDATE Note set trashFlag = 1 WHERE id = 5.
     */
    @Override
    public final void setTrashFlag(int noteId, boolean trashFlag) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement trashFlagUpdate = this.updateTrashFlagStatement.acquire();
        // The flag goes at index 1 and the id at index 2, matching the order of the placeholders
        // in UpdateTrashFlagStatement.
        trashFlagUpdate.bindLong(1, (long)(trashFlag ? 1 : 0));
        trashFlagUpdate.bindLong(2, noteId);
        this.roomDatabase.beginTransaction();
        try {
            trashFlagUpdate.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.updateTrashFlagStatement.release(trashFlagUpdate);
        }
    }

    /**
     * Rewrites a note and its attached rows by calling NoteStorageHelpers.rewriteNote with this
     * DAO as its storage. Room transactions nest, so writes the helper makes through this DAO join
     * this transaction. They commit only if the helper returns normally.
     */
    @Override
    public final void updateNote(int id, String title, String note, boolean pinned,
                                             int color, boolean imageFlag, boolean audioFlag, boolean checklistFlag,
                                             boolean alarmFlag, boolean trashFlag, ArrayList<ImageFile> images,
                                             ArrayList<AttachmentEntity> audioFiles, ArrayList<ChecklistEntry> list,
                                             NoteData alarms) {
        this.roomDatabase.beginTransaction();
        try {
            NoteStorage.NoteStorageHelpers.rewriteNote(this, id, title, note, pinned, color, imageFlag, audioFlag, checklistFlag, alarmFlag,
                    trashFlag, images, audioFiles, list, alarms);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    /**
     * Inserts or replaces one checklist entry through CheckListInsertAdapter. The transaction
     * opened here nests inside any outer one, such as the one in insertNoteData.
     */
    @Override
    public final void saveItem(ChecklistEntry checkListItem) {
        this.roomDatabase.assertNotMainThread();
        this.roomDatabase.beginTransaction();
        try {
            this.checkListInsertAdapter.insert(checkListItem);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    /**
     * Deletes every audio_file row of note n, using the same bind, transact and release sequence
     * as deleteAlarms.
     */
    @Override
    public final void clearAttachments(int n) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteAudioByNoteStatement.acquire();
        statement.bindLong(1, n);
        this.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteAudioByNoteStatement.release(statement);
        }
    }

    /**
     * Adds one image_file row for note id. The id column is not listed, so it gets whatever value
     * the schema supplies. The row id returned by executeInsert is discarded.
     */
    @Override
    public final void insertImagePath(String path, int id) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement imageInsert = this.insertImageStatement.acquire();
        // bindString does not accept null, so a null path is bound as SQL NULL instead.
        if (path == null) {
            imageInsert.bindNull(1);
        } else {
            imageInsert.bindString(1, path);
        }
        imageInsert.bindLong(2, id);
        this.roomDatabase.beginTransaction();
        try {
            imageInsert.executeInsert();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.insertImageStatement.release(imageInsert);
        }
    }

    /**
     * Inserts or replaces one alarm through AlarmInsertAdapter in its own transaction. With id 0
     * no id is supplied; with an existing id that row is replaced.
     */
    @Override
    public final void saveAlarm(NoteData alarm) {
        this.roomDatabase.assertNotMainThread();
        this.roomDatabase.beginTransaction();
        try {
            this.alarmAdapter.insert(alarm);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    /**
     * Updates every data column of Note row noteId. Bindings 1 to 9 follow the SET list of
     * UpdateNoteStatement, and binding 10 is the WHERE id. If no row has that id, nothing changes
     * and no error is raised, because the count from executeUpdateDelete is ignored.
     */
    @Override
    public final void updateNoteRow(int noteId, String title, String note, boolean pinned, int color, boolean imageFlag, boolean audioFlag, boolean checklistFlag,
                                 boolean alarmFlag, boolean trashFlag) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement noteUpdate = this.updateNoteStatement.acquire();
        if (title == null) {
            noteUpdate.bindNull(1);
        } else {
            noteUpdate.bindString(1, title);
        }
        if (note == null) {
            noteUpdate.bindNull(2);
        } else {
            noteUpdate.bindString(2, note);
        }
        noteUpdate.bindLong(3, (long)(pinned ? 1 : 0));
        noteUpdate.bindLong(4, color);
        noteUpdate.bindLong(5, (long)(imageFlag ? 1 : 0));
        noteUpdate.bindLong(6, (long)(audioFlag ? 1 : 0));
        noteUpdate.bindLong(7, (long)(checklistFlag ? 1 : 0));
        noteUpdate.bindLong(8, (long)(alarmFlag ? 1 : 0));
        noteUpdate.bindLong(9, (long)(trashFlag ? 1 : 0));
        noteUpdate.bindLong(10, noteId);
        this.roomDatabase.beginTransaction();
        try {
            noteUpdate.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.updateNoteStatement.release(noteUpdate);
        }
    }

    /**
     * Inserts or replaces one audio row through AudioInsertAdapter inside its own transaction,
     * which can nest inside a caller's.
     */
    @Override
    public final void saveAttachment(AttachmentEntity audio) {
        this.roomDatabase.assertNotMainThread();
        this.roomDatabase.beginTransaction();
        try {
            this.audioInsertAdapter.insert(audio);
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    /**
     * Deletes the Note row with noteId. The rows keyed to a note in the other tables are deleted
     * by clearImages, clearAttachments, clearChecklists and deleteAlarms.
     */
    @Override
    public final void deleteNoteRow(int noteId) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteNoteByIdStatement.acquire();
        statement.bindLong(1, noteId);
        this.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteNoteByIdStatement.release(statement);
        }
    }

    /**
     * Deletes every image_file row of note n, using the same sequence as deleteAlarms.
     */
    @Override
    public final void clearImages(int n) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteImagesByNoteStatement.acquire();
        statement.bindLong(1, n);
        this.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteImagesByNoteStatement.release(statement);
        }
    }

    /**
     * A one-shot blocking read of the checklist entries of noteId. It returns an empty list when
     * there are none.
     */
    @Override
    public final List<ChecklistEntry> getChecklists(int noteId) {
        RoomSQLiteQuery checklistQuery = RoomSQLiteQuery.acquire("SELECT * FROM CheckList WHERE noteID =? ", 1);
        checklistQuery.bindLong(1, noteId);
        this.roomDatabase.assertNotMainThread();
        Cursor it = this.roomDatabase.query(checklistQuery);
        try {
            // Columns are found by name, so their order in the table does not matter. A missing
            // column makes getColumnIndexOrThrow throw IllegalArgumentException, and the finally
            // block still closes the cursor and releases the query.
            int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
            int listItemColumn = CursorUtil.getColumnIndexOrThrow(it, "listItem");
            int checkedColumn = CursorUtil.getColumnIndexOrThrow(it, "checked");
            int noteIdColumn = CursorUtil.getColumnIndexOrThrow(it, "noteID");
            // The capacity is set to the row count, so the list never has to grow while it fills.
            ArrayList<ChecklistEntry> arrayList = new ArrayList<ChecklistEntry>(it.getCount());
            while (it.moveToNext()) {
                int id = it.getInt(idColumn);
                String string = it.isNull(listItemColumn) ? null : it.getString(listItemColumn);
                // A stored 1 gives true and 0 gives false; any other nonzero value also reads as
                // true.
                boolean checked = it.getInt(checkedColumn) != 0;
                int itemNoteId = it.getInt(noteIdColumn);
                ChecklistEntry checkListEntity = new ChecklistEntry(id, string, checked, itemNoteId);
                arrayList.add(checkListEntity);
            }
            return arrayList;
        } finally {
            it.close();
            checklistQuery.release();
        }
    }

    /**
     * Inserts one note and returns the row id that executeInsert reports for it.
     */
    @Override
    public final long insertNewNote(NoteEntity noteEntity) {
        this.roomDatabase.assertNotMainThread();
        this.roomDatabase.beginTransaction();
        try {
            long newRowId;
            // The adapter is driven by hand because its insert method returns nothing; doing it
            // this way keeps the row id. The inner finally releases the statement before the
            // transaction ends.
            SupportSQLiteStatement noteStatement = noteEntityAdapter.acquire();
            try {
                noteEntityAdapter.bind(noteStatement, noteEntity);
                newRowId = noteStatement.executeInsert();
            } finally {
                noteEntityAdapter.release(noteStatement);
            }
            // The transaction is marked successful only after executeInsert returns. The outer
            // finally still ends, and so commits, the transaction before newRowId reaches the
            // caller.
            this.roomDatabase.setTransactionSuccessful();
            return newRowId;
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    /**
     * Returns one image row of noteId, or null when the note has none. Since there is no ORDER BY,
     * SQLite decides which matching row LIMIT 1 keeps.
     */
    @Override
    public final ImageFile getImage(int noteId) {
        // SQLite matches table names case-insensitively, so IMAGE_FILE is the same image_file
        // table written by insertImagePath.
        RoomSQLiteQuery firstImageQuery = RoomSQLiteQuery.acquire("SELECT * FROM IMAGE_FILE WHERE noteID =? LIMIT 1", 1);
        firstImageQuery.bindLong(1, noteId);
        this.roomDatabase.assertNotMainThread();
        Cursor it = this.roomDatabase.query(firstImageQuery);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
            int pathColumn = CursorUtil.getColumnIndexOrThrow(it, "imagefilePath");
            int noteIdColumn = CursorUtil.getColumnIndexOrThrow(it, "noteID");
            ImageFile imageFile = null;
            // moveToFirst returns false on an empty cursor, which leaves imageFile null.
            if (it.moveToFirst()) {
                int id = it.getInt(idColumn);
                String string = it.isNull(pathColumn) ? null : it.getString(pathColumn);
                int fileNoteId = it.getInt(noteIdColumn);
                imageFile = new ImageFile(id, string, fileNoteId);
            }
            return imageFile;
        } finally {
            it.close();
            firstImageQuery.release();
        }
    }

    /**
     * Deletes every CheckList row of noteId, using the same sequence as deleteAlarms.
     */
    @Override
    public final void clearChecklists(int noteId) {
        this.roomDatabase.assertNotMainThread();
        SupportSQLiteStatement statement = this.deleteCheckListByNoteStatement.acquire();
        statement.bindLong(1, noteId);
        this.roomDatabase.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.roomDatabase.setTransactionSuccessful();
        } finally {
            this.roomDatabase.endTransaction();
            this.deleteCheckListByNoteStatement.release(statement);
        }
    }

    /**
     * Stores a note with its images, audio, checklist and alarm by calling insertNoteWithRows
     * inside one transaction and returns the int that helper gives back. If the helper throws,
     * setTransactionSuccessful is skipped and the writes it made through this DAO roll back.
     */
    @Override
    public final int insertNoteData(NoteEntity note, ArrayList<ImageFile> images, ArrayList<AttachmentEntity> audios, ArrayList<ChecklistEntry> checklist, NoteData alarm) {
        this.roomDatabase.beginTransaction();
        try {
            int newNoteId = NoteStorage.NoteStorageHelpers.insertNoteWithRows(this, note, images, audios, checklist, alarm);
            this.roomDatabase.setTransactionSuccessful();
            return newNoteId;
        } finally {
            this.roomDatabase.endTransaction();
        }
    }

    @Override
    public final Flow<List<AttachmentEntity>> getAttachments(int n) {
        // The query is acquired and bound once and then reused for every emission, so the Flow
        // always reads note n.
        final RoomSQLiteQuery audioQuery = RoomSQLiteQuery.acquire("SELECT * FROM audio_file WHERE noteID=?", 1);
        audioQuery.bindLong(1, n);
        // createFlow runs call again whenever audio_file is invalidated. Changes are tracked per
        // table, so a write to another note's audio also produces a fresh list. false means call
        // is not wrapped in a transaction.
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"audio_file"}, new Callable<List<AttachmentEntity>>(){

            @Override
            public final List<AttachmentEntity> call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(audioQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(it, "audiofilepath");
                    int noteIdColumn = CursorUtil.getColumnIndexOrThrow(it, "noteID");
                    ArrayList<AttachmentEntity> list = new ArrayList<AttachmentEntity>(it.getCount());
                    while (it.moveToNext()) {
                        int id = it.getInt(idColumn);
                        String path = it.isNull(pathColumn) ? null : it.getString(pathColumn);
                        int fileNoteId = it.getInt(noteIdColumn);
                        list.add(new AttachmentEntity(id, path, fileNoteId));
                    }
                    return list;
                } finally {
                    // Only the cursor is closed here. The query stays acquired because later
                    // emissions run it again.
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                // Releases the shared query once this Callable is garbage collected, when no
                // further emission can use it.
                audioQuery.release();
            }
        });
    }

    /**
     * Observes every note sorted by ascending id and emits again on each change to Note. For
     * example, ids 3, 1, 2 are emitted as 1, 2, 3. There is no filter on trashFlag, so trashed
     * notes are included.
     */
    @Override
    public final Flow<List<NoteEntity>> getAllNotesOldestFirst() {
        // The query has zero arguments, so nothing is bound.
        final RoomSQLiteQuery oldestFirstQuery = RoomSQLiteQuery.acquire("SELECT * FROM Note ORDER BY id ASC", 0);
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"Note"}, new Callable<List<NoteEntity>>(){

            @Override
            public final List<NoteEntity> call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(oldestFirstQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(it, "title");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(it, "note");
                    int pinnedColumn = CursorUtil.getColumnIndexOrThrow(it, "pinned");
                    int colorColumn = CursorUtil.getColumnIndexOrThrow(it, "color");
                    int imageFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "imageFlag");
                    int audioFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "audioFlag");
                    int checklistFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "checklistFlag");
                    int alarmFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "alarmFlag");
                    int trashFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "trashFlag");
                    // An empty table yields an empty list, never null.
                    ArrayList<NoteEntity> list = new ArrayList<NoteEntity>(it.getCount());
                    while (it.moveToNext()) {
                        int id = it.getInt(idColumn);
                        String title = it.isNull(titleColumn) ? null : it.getString(titleColumn);
                        String note = it.isNull(noteColumn) ? null : it.getString(noteColumn);
                        boolean pinned = it.getInt(pinnedColumn) != 0;
                        int color = it.getInt(colorColumn);
                        boolean imageFlag = it.getInt(imageFlagColumn) != 0;
                        boolean audioFlag = it.getInt(audioFlagColumn) != 0;
                        boolean checklistFlag = it.getInt(checklistFlagColumn) != 0;
                        boolean alarmFlag = it.getInt(alarmFlagColumn) != 0;
                        boolean trashFlag = it.getInt(trashFlagColumn) != 0;
                        list.add(new NoteEntity(id, title, note, pinned, color, imageFlag, audioFlag, checklistFlag, alarmFlag, trashFlag));
                    }
                    return list;
                } finally {
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                oldestFirstQuery.release();
            }
        });
    }

    /**
     * Observes one note by id. It emits again on any change to Note, including changes to other
     * notes, so collectors can see the same value more than once.
     */
    @Override
    public final Flow<NoteEntity> getNote(int n) {
        final RoomSQLiteQuery noteQuery = RoomSQLiteQuery.acquire("SELECT * FROM Note WHERE id = ?", 1);
        noteQuery.bindLong(1, n);
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"Note"}, new Callable<NoteEntity>(){

            @Override
            public final NoteEntity call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(noteQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(it, "title");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(it, "note");
                    int pinnedColumn = CursorUtil.getColumnIndexOrThrow(it, "pinned");
                    int colorColumn = CursorUtil.getColumnIndexOrThrow(it, "color");
                    int imageFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "imageFlag");
                    int audioFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "audioFlag");
                    int checklistFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "checklistFlag");
                    int alarmFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "alarmFlag");
                    int trashFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "trashFlag");
                    // null when no note has this id
                    NoteEntity result = null;
                    if (it.moveToFirst()) {
                        int id = it.getInt(idColumn);
                        String title = it.isNull(titleColumn) ? null : it.getString(titleColumn);
                        String note = it.isNull(noteColumn) ? null : it.getString(noteColumn);
                        boolean pinned = it.getInt(pinnedColumn) != 0;
                        int color = it.getInt(colorColumn);
                        boolean imageFlag = it.getInt(imageFlagColumn) != 0;
                        boolean audioFlag = it.getInt(audioFlagColumn) != 0;
                        boolean checklistFlag = it.getInt(checklistFlagColumn) != 0;
                        boolean alarmFlag = it.getInt(alarmFlagColumn) != 0;
                        boolean trashFlag = it.getInt(trashFlagColumn) != 0;
                        result = new NoteEntity(id, title, note, pinned, color, imageFlag, audioFlag, checklistFlag, alarmFlag, trashFlag);
                    }
                    return result;
                } finally {
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                noteQuery.release();
            }
        });
    }

    /**
     * Maps rows exactly as getAllNotesOldestFirst does, but with ORDER BY id DESC. For example,
     * ids 1, 2, 3 are emitted as 3, 2, 1.
     */
    @Override
    public final Flow<List<NoteEntity>> getAllNotesNewestFirst() {
        final RoomSQLiteQuery newestFirstQuery = RoomSQLiteQuery.acquire("SELECT * FROM Note ORDER BY id DESC", 0);
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"Note"}, new Callable<List<NoteEntity>>(){

            @Override
            public final List<NoteEntity> call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(newestFirstQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int titleColumn = CursorUtil.getColumnIndexOrThrow(it, "title");
                    int noteColumn = CursorUtil.getColumnIndexOrThrow(it, "note");
                    int pinnedColumn = CursorUtil.getColumnIndexOrThrow(it, "pinned");
                    int colorColumn = CursorUtil.getColumnIndexOrThrow(it, "color");
                    int imageFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "imageFlag");
                    int audioFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "audioFlag");
                    int checklistFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "checklistFlag");
                    int alarmFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "alarmFlag");
                    int trashFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "trashFlag");
                    ArrayList<NoteEntity> list = new ArrayList<NoteEntity>(it.getCount());
                    while (it.moveToNext()) {
                        int id = it.getInt(idColumn);
                        String title = it.isNull(titleColumn) ? null : it.getString(titleColumn);
                        String note = it.isNull(noteColumn) ? null : it.getString(noteColumn);
                        boolean pinned = it.getInt(pinnedColumn) != 0;
                        int color = it.getInt(colorColumn);
                        boolean imageFlag = it.getInt(imageFlagColumn) != 0;
                        boolean audioFlag = it.getInt(audioFlagColumn) != 0;
                        boolean checklistFlag = it.getInt(checklistFlagColumn) != 0;
                        boolean alarmFlag = it.getInt(alarmFlagColumn) != 0;
                        boolean trashFlag = it.getInt(trashFlagColumn) != 0;
                        list.add(new NoteEntity(id, title, note, pinned, color, imageFlag, audioFlag, checklistFlag, alarmFlag, trashFlag));
                    }
                    return list;
                } finally {
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                newestFirstQuery.release();
            }
        });
    }

    /**
     * Observes the alarm of note n and emits again on each change to Alarms. If several rows
     * match, only the first one the cursor returns is read.
     */
    @Override
    public final Flow<NoteData> getAlarm(int n) {
        final RoomSQLiteQuery alarmQuery = RoomSQLiteQuery.acquire("SELECT * FROM Alarms WHERE noteID=?", 1);
        alarmQuery.bindLong(1, n);
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"Alarms"}, new Callable<NoteData>(){

            @Override
            public final NoteData call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(alarmQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int phraseFlagColumn = CursorUtil.getColumnIndexOrThrow(it, "phraseFlag");
                    int phraseColumn = CursorUtil.getColumnIndexOrThrow(it, "phrase");
                    int timeColumn = CursorUtil.getColumnIndexOrThrow(it, "time");
                    int mondayColumn = CursorUtil.getColumnIndexOrThrow(it, "monday");
                    int tuesdayColumn = CursorUtil.getColumnIndexOrThrow(it, "tuesday");
                    int wednesdayColumn = CursorUtil.getColumnIndexOrThrow(it, "wednesday");
                    int thursdayColumn = CursorUtil.getColumnIndexOrThrow(it, "thursday");
                    int fridayColumn = CursorUtil.getColumnIndexOrThrow(it, "friday");
                    int saturdayColumn = CursorUtil.getColumnIndexOrThrow(it, "saturday");
                    int sundayColumn = CursorUtil.getColumnIndexOrThrow(it, "sunday");
                    int noteIdColumn = CursorUtil.getColumnIndexOrThrow(it, "noteID");
                    // null when the note has no alarm
                    NoteData result = null;
                    if (it.moveToFirst()) {
                        int id = it.getInt(idColumn);
                        boolean phraseFlag = it.getInt(phraseFlagColumn) != 0;
                        String phrase = it.isNull(phraseColumn) ? null : it.getString(phraseColumn);
                        // time is read with getLong, matching bindLong in AlarmInsertAdapter, so
                        // values outside int range are kept.
                        long time = it.getLong(timeColumn);
                        boolean monday = it.getInt(mondayColumn) != 0;
                        boolean tuesday = it.getInt(tuesdayColumn) != 0;
                        boolean wednesday = it.getInt(wednesdayColumn) != 0;
                        boolean thursday = it.getInt(thursdayColumn) != 0;
                        boolean friday = it.getInt(fridayColumn) != 0;
                        boolean saturday = it.getInt(saturdayColumn) != 0;
                        boolean sunday = it.getInt(sundayColumn) != 0;
                        // Each weekday column is stored as 1 or 0, so nonzero is read back as
                        // true, mirroring how AlarmInsertAdapter wrote it.
                        int alarmNoteId = it.getInt(noteIdColumn);
                        result = new NoteData(id, phraseFlag, phrase, time, monday, tuesday, wednesday, thursday, friday, saturday, sunday, alarmNoteId);
                    }
                    return result;
                } finally {
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                alarmQuery.release();
            }
        });
    }

    /**
     * Observes every image row of note n and emits again on each change to image_file. It emits an
     * empty list when the note has no images.
     */
    @Override
    public final Flow<List<ImageFile>> getImages(int n) {
        final RoomSQLiteQuery imagesQuery = RoomSQLiteQuery.acquire("SELECT * FROM image_file WHERE noteID=?", 1);
        imagesQuery.bindLong(1, n);
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"image_file"}, new Callable<List<ImageFile>>(){

            @Override
            public final List<ImageFile> call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(imagesQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int pathColumn = CursorUtil.getColumnIndexOrThrow(it, "imagefilePath");
                    int noteIdColumn = CursorUtil.getColumnIndexOrThrow(it, "noteID");
                    ArrayList<ImageFile> list = new ArrayList<ImageFile>(it.getCount());
                    while (it.moveToNext()) {
                        int id = it.getInt(idColumn);
                        String path = it.isNull(pathColumn) ? null : it.getString(pathColumn);
                        int fileNoteId = it.getInt(noteIdColumn);
                        list.add(new ImageFile(id, path, fileNoteId));
                    }
                    return list;
                } finally {
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                imagesQuery.release();
            }
        });
    }

    /**
     * Maps rows the same way as getChecklists, but as a Flow. It runs again whenever CheckList
     * changes, and the query is released only in finalize.
     */
    @Override
    public final Flow<List<ChecklistEntry>> observeChecklists(int n) {
        final RoomSQLiteQuery checklistQuery = RoomSQLiteQuery.acquire("SELECT * FROM CheckList WHERE noteID=?", 1);
        checklistQuery.bindLong(1, n);
        return CoroutinesRoom.createFlow(this.roomDatabase, false, new String[]{"CheckList"}, new Callable<List<ChecklistEntry>>(){

            @Override
            public final List<ChecklistEntry> call() {
                Cursor it = NoteDaoImpl.this.roomDatabase.query(checklistQuery);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(it, "id");
                    int listItemColumn = CursorUtil.getColumnIndexOrThrow(it, "listItem");
                    int checkedColumn = CursorUtil.getColumnIndexOrThrow(it, "checked");
                    int noteIdColumn = CursorUtil.getColumnIndexOrThrow(it, "noteID");
                    ArrayList<ChecklistEntry> list = new ArrayList<ChecklistEntry>(it.getCount());
                    while (it.moveToNext()) {
                        int id = it.getInt(idColumn);
                        String listItem = it.isNull(listItemColumn) ? null : it.getString(listItemColumn);
                        boolean checked = it.getInt(checkedColumn) != 0;
                        int itemNoteId = it.getInt(noteIdColumn);
                        list.add(new ChecklistEntry(id, listItem, checked, itemNoteId));
                    }
                    return list;
                } finally {
                    it.close();
                }
            }

            @Override
            public final void finalize() {
                checklistQuery.release();
            }
        });
    }

    /**
     * Builds each adapter and shared statement once against the same database. They compile their
     * SQL only on first acquire, so construction runs no SQL.
     */
    public NoteDaoImpl(RoomDatabase roomDatabase) {
        this.roomDatabase = roomDatabase;
        this.noteEntityAdapter = new NoteInsertAdapter(roomDatabase);
        this.audioInsertAdapter = new AudioInsertAdapter(roomDatabase);
        this.checkListInsertAdapter = new CheckListInsertAdapter(roomDatabase);
        this.alarmAdapter = new AlarmInsertAdapter(roomDatabase);
        new AtomicBoolean(false);
        this.updateNoteStatement = new UpdateNoteStatement(roomDatabase);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.updateTrashFlagStatement = new UpdateTrashFlagStatement(roomDatabase);
        this.deleteImagesByNoteStatement = new DeleteImagesByNoteStatement(roomDatabase);
        this.deleteAudioByNoteStatement = new DeleteAudioByNoteStatement(roomDatabase);
        this.deleteCheckListByNoteStatement = new DeleteCheckListByNoteStatement(roomDatabase);
        this.deleteAlarmsByNoteStatement = new DeleteAlarmsByNoteStatement(roomDatabase);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteNoteByIdStatement = new DeleteNoteByIdStatement(roomDatabase);
        this.insertImageStatement = new InsertImageStatement(roomDatabase);
    }
}
