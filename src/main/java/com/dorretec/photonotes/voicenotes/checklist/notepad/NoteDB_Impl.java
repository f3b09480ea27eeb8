/*
 * Defines the app's Room database of notes and their checklist items, image paths, audio paths and
 * alarms. createOpenHelper wraps a RoomOpenHelper whose delegate creates or drops the five tables,
 * turns on foreign keys and starts invalidation tracking on each open, and checks the on-disk
 * schema before use. createInvalidationTracker watches the same five tables so observers hear
 * about writes to any of them. noteDao hands out one lazily built NoteDaoImpl shared by all
 * callers. clearAllTables deletes only Note rows and counts on the ON DELETE CASCADE keys to empty
 * the child tables.
 */
package com.dorretec.photonotes.voicenotes.checklist.notepad;

import android.content.Context;

import app.notes.NoteDaoImpl;
import app.notes.NoteStorage;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class NoteDB_Impl extends NoteDB {
    /**
     * Used only as the start index of the callback loops below.
     */
    public static final int ZERO = 0;

    /**
     * Cached DAO instance, built on first use by noteDao(); volatile so the unsynchronized read in
     * noteDao() sees an instance fully published by another thread.
     */
    public volatile NoteDaoImpl noteDao;

    /**
     * Builds the SQLite open helper that Room uses for every connection, with the schema callbacks
     * in the delegate below; version 3 is the schema version the delegate reports.
     */
    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every column of Note has a default, so an insert that names only some columns
                // still yields a full row, for example empty title and note text and all flags 0.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `note` TEXT NOT NULL DEFAULT '', `pinned` INTEGER NOT NULL DEFAULT 0, `color` INTEGER NOT NULL DEFAULT 0, `imageFlag` INTEGER NOT NULL DEFAULT 0, `audioFlag` INTEGER NOT NULL DEFAULT 0, `checklistFlag` INTEGER NOT NULL DEFAULT 0, `alarmFlag` INTEGER NOT NULL DEFAULT 0, `trashFlag` INTEGER NOT NULL DEFAULT 0)");
                // Each child table points at Note.id with ON DELETE CASCADE, so deleting Note 5
                // also removes the CheckList, image_file, audio_file and Alarms rows whose noteID
                // is 5, but only while foreign keys are on, which onOpen sets.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `CheckList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listItem` TEXT NOT NULL, `checked` INTEGER NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `image_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagefilePath` TEXT NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `audio_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audiofilepath` TEXT NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phraseFlag` INTEGER NOT NULL, `phrase` TEXT NOT NULL, `time` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // The master table holds one row whose key is always 42; INSERT OR REPLACE
                // overwrites it rather than adding a second row, and the stored hash must equal
                // the identity hash passed to RoomOpenHelper, or opening the file is refused as a
                // different schema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff97e85626e626ea593864a7a4abe66e')");
            }

            // Removes the five data tables, for example when the database has to be rebuilt;
            // room_master_table is not dropped here.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `Note`");
                _db.execSQL("DROP TABLE IF EXISTS `CheckList`");
                _db.execSQL("DROP TABLE IF EXISTS `image_file`");
                _db.execSQL("DROP TABLE IF EXISTS `audio_file`");
                _db.execSQL("DROP TABLE IF EXISTS `Alarms`");
                // Reads mCallbacks into a local and checks it for null before looping; each entry
                // is checked only for being non-null and no callback method is invoked.
                List<? extends RoomDatabase.Callback> _callbacks = NoteDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = NoteDB_Impl.ZERO; _i < _size; _i++) {
                        Objects.requireNonNull(NoteDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Runs after createAllTables on a brand-new file; like dropAllTables, it only walks
            // the callback list and makes no calls on it.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                List<? extends RoomDatabase.Callback> _callbacks = NoteDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = NoteDB_Impl.ZERO; _i < _size; _i++) {
                        Objects.requireNonNull(NoteDB_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection first, since internalInitInvalidationTracker and
                // later queries use it through mDatabase.
                NoteDB_Impl.this.mDatabase = _db;
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Sets up change tracking on this connection before any user callback sees it, so
                // writes made inside an onOpen callback are already observed.
                NoteDB_Impl.this.internalInitInvalidationTracker(_db);
                List<? extends RoomDatabase.Callback> _callbacks = NoteDB_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = NoteDB_Impl.ZERO; _i < _size; _i++) {
                        // Unlike onCreate and dropAllTables, this loop does invoke onOpen on each
                        // registered callback, in list order.
                        NoteDB_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {

            }

            // Before a migration runs, FTS sync triggers are removed through DBUtil; this schema
            // declares no FTS tables.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Compares each table as it exists on disk with the expected layout, in the order
            // Note, CheckList, image_file, audio_file, Alarms, and stops at the first mismatch; a
            // false result makes opening fail with its message.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsNote = new HashMap<String, TableInfo.Column>(10);
                // Column arguments are name, SQL type, not-null, primary-key position (1 only for
                // id, 0 for others) and default value; the default is an SQL literal, so "''"
                // means empty text and null means no default.
                _columnsNote.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsNote.put("title", new TableInfo.Column("title", "TEXT", true, 0, "''", 1));
                _columnsNote.put("note", new TableInfo.Column("note", "TEXT", true, 0, "''", 1));
                _columnsNote.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("color", new TableInfo.Column("color", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("imageFlag", new TableInfo.Column("imageFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("audioFlag", new TableInfo.Column("audioFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("checklistFlag", new TableInfo.Column("checklistFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("alarmFlag", new TableInfo.Column("alarmFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("trashFlag", new TableInfo.Column("trashFlag", "INTEGER", true, 0, "0", 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysNote = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesNote = new HashSet<TableInfo.Index>(0);
                TableInfo _infoNote = new TableInfo("Note", _columnsNote, _foreignKeysNote, _indicesNote);
                // TableInfo.read builds the same description from the live database, so equals
                // fails on any difference in columns, types, defaults or keys; for example a Note
                // table whose trashFlag lacks DEFAULT 0 returns false with the Expected and Found
                // dumps.
                TableInfo _existingNote = TableInfo.read(_db, "Note");
                if (!_infoNote.equals(_existingNote)) {
                    return new RoomOpenHelper.ValidationResult(false, "Note(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.Note).\n Expected:\n" + _infoNote + "\n" + " Found:\n" + _existingNote);
                }
                HashMap<String, TableInfo.Column> _columnsCheckList = new HashMap<String, TableInfo.Column>(4);
                _columnsCheckList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsCheckList.put("listItem", new TableInfo.Column("listItem", "TEXT", true, 0, null, 1));
                _columnsCheckList.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0, null, 1));
                _columnsCheckList.put("noteID", new TableInfo.Column("noteID", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysCheckList = new HashSet<TableInfo.ForeignKey>(1);
                // Arguments are the referenced table, ON DELETE action, ON UPDATE action, then the
                // local and referenced columns, matching the FOREIGN KEY clause in
                // createAllTables.
                _foreignKeysCheckList.add(new TableInfo.ForeignKey("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesCheckList = new HashSet<TableInfo.Index>(0);
                TableInfo _infoCheckList = new TableInfo("CheckList", _columnsCheckList, _foreignKeysCheckList, _indicesCheckList);
                TableInfo _existingCheckList = TableInfo.read(_db, "CheckList");
                if (!_infoCheckList.equals(_existingCheckList)) {
                    return new RoomOpenHelper.ValidationResult(false, "CheckList(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.CheckList).\n Expected:\n" + _infoCheckList + "\n" + " Found:\n" + _existingCheckList);
                }
                HashMap<String, TableInfo.Column> _columnsImageFile = new HashMap<String, TableInfo.Column>(3);
                _columnsImageFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsImageFile.put("imagefilePath", new TableInfo.Column("imagefilePath", "TEXT", true, 0, null, 1));
                _columnsImageFile.put("noteID", new TableInfo.Column("noteID", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysImageFile = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysImageFile.add(new TableInfo.ForeignKey("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesImageFile = new HashSet<TableInfo.Index>(0);
                TableInfo _infoImageFile = new TableInfo("image_file", _columnsImageFile, _foreignKeysImageFile, _indicesImageFile);
                TableInfo _existingImageFile = TableInfo.read(_db, "image_file");
                if (!_infoImageFile.equals(_existingImageFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "image_file(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.ImageFile).\n Expected:\n" + _infoImageFile + "\n" + " Found:\n" + _existingImageFile);
                }
                HashMap<String, TableInfo.Column> _columnsAudioFile = new HashMap<String, TableInfo.Column>(3);
                _columnsAudioFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAudioFile.put("audiofilepath", new TableInfo.Column("audiofilepath", "TEXT", true, 0, null, 1));
                _columnsAudioFile.put("noteID", new TableInfo.Column("noteID", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAudioFile = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAudioFile.add(new TableInfo.ForeignKey("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesAudioFile = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAudioFile = new TableInfo("audio_file", _columnsAudioFile, _foreignKeysAudioFile, _indicesAudioFile);
                TableInfo _existingAudioFile = TableInfo.read(_db, "audio_file");
                if (!_infoAudioFile.equals(_existingAudioFile)) {
                    return new RoomOpenHelper.ValidationResult(false, "audio_file(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.AudioFile).\n Expected:\n" + _infoAudioFile + "\n" + " Found:\n" + _existingAudioFile);
                }
                // Capacity 12 matches the twelve Alarms columns put below.
                HashMap<String, TableInfo.Column> _columnsAlarms = new HashMap<String, TableInfo.Column>(12);
                _columnsAlarms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsAlarms.put("phraseFlag", new TableInfo.Column("phraseFlag", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("phrase", new TableInfo.Column("phrase", "TEXT", true, 0, null, 1));
                _columnsAlarms.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("noteID", new TableInfo.Column("noteID", "INTEGER", true, 0, null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAlarms = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysAlarms.add(new TableInfo.ForeignKey("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<TableInfo.Index> _indicesAlarms = new HashSet<TableInfo.Index>(0);
                TableInfo _infoAlarms = new TableInfo("Alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
                TableInfo _existingAlarms = TableInfo.read(_db, "Alarms");
                if (!_infoAlarms.equals(_existingAlarms)) {
                    return new RoomOpenHelper.ValidationResult(false, "Alarms(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.Alarms).\n Expected:\n" + _infoAlarms + "\n" + " Found:\n" + _existingAlarms);
                }
                // Reached only after all five tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ff97e85626e626ea593864a7a4abe66e", "3ecf361c862f5819da02bf9768f74833");
        Context _context = configuration.context;
        String _name = configuration.name;
        // Checked only after the delegate is built; without a context the SQLite configuration
        // cannot be created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // Wraps the Room callback as the SQLite open callback, so the delegate methods above run
        // when the factory's helper opens the file named by configuration.name; the two trailing
        // flags are left false.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        // The helper comes from the factory in the configuration, so swapping the factory changes
        // the SQLite backend without changing this class.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Lists the five tables whose changes observers can subscribe to; there are no shadow FTS
     * tables or views, hence the two empty maps.
     */
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Note", "CheckList", "image_file", "audio_file", "Alarms");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(NoteStorage.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    /**
     * No auto-migration specs are needed, so an empty set is returned.
     */
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return Arrays.asList(new Migration[0]);
    }

    /**
     * Only Note is deleted directly; with foreign keys on from onOpen, the cascade empties the
     * four child tables as well, while room_master_table is untouched.
     */
    @Override
    public final void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `Note`");
    }

    /**
     * Double-checked lazy init: the fast path returns the cached DAO without locking, and the
     * synchronized block re-checks so two threads racing on first use still create exactly one
     * NoteDaoImpl.
     */
    @Override
    public final NoteStorage noteDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                // Needed because another thread may have built the DAO while this one waited for
                // the lock.
                if(noteDao == null) {
                    noteDao = new NoteDaoImpl(this);
                }
                return noteDao;
            }
        }
    }
}
