package com.dorretec.photonotes.voicenotes.checklist.notepad;

import android.content.Context;

import app.notes.NoteDaoImpl;
import app.notes.NoteStorage;
import j1.a0_2;
import j1.b0_2;
import j1.k_2;
import j1.r_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Holds notes plus their checklist items, image and audio file paths and alarms. Every child table
 * references Note.id.
 */
public final class NoteDB_Impl extends NoteDB {
    public static final int ZERO = 0;

    public volatile NoteDaoImpl noteDao;

    @Override
    public final m1.b_2 e(k_2 configuration) {
        b0_2 _openCallback = new b0_2(configuration, new b0_2.a_2(3) {
            // Creates all five tables with IF NOT EXISTS, so running it on an existing file does
            // not fail. It also writes the identity hash into row 42 of room_master_table. That
            // hash must stay identical to the first string passed after this callback at the end
            // of the constructor call.
            @Override
            public void a(m1.a_2 _db) {
                ((n1.a_2) _db).q("CREATE TABLE IF NOT EXISTS `Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `note` TEXT NOT NULL DEFAULT '', `pinned` INTEGER NOT NULL DEFAULT 0, `color` INTEGER NOT NULL DEFAULT 0, `imageFlag` INTEGER NOT NULL DEFAULT 0, `audioFlag` INTEGER NOT NULL DEFAULT 0, `checklistFlag` INTEGER NOT NULL DEFAULT 0, `alarmFlag` INTEGER NOT NULL DEFAULT 0, `trashFlag` INTEGER NOT NULL DEFAULT 0)");
                ((n1.a_2) _db).q("CREATE TABLE IF NOT EXISTS `CheckList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listItem` TEXT NOT NULL, `checked` INTEGER NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                ((n1.a_2) _db).q("CREATE TABLE IF NOT EXISTS `image_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagefilePath` TEXT NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                ((n1.a_2) _db).q("CREATE TABLE IF NOT EXISTS `audio_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audiofilepath` TEXT NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                ((n1.a_2) _db).q("CREATE TABLE IF NOT EXISTS `Alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phraseFlag` INTEGER NOT NULL, `phrase` TEXT NOT NULL, `time` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                ((n1.a_2) _db).q("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                ((n1.a_2) _db).q("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ff97e85626e626ea593864a7a4abe66e')");
            }

            @Override
            public void b(m1.a_2 _db) {
                ((n1.a_2) _db).q("DROP TABLE IF EXISTS `Note`");
                ((n1.a_2) _db).q("DROP TABLE IF EXISTS `CheckList`");
                ((n1.a_2) _db).q("DROP TABLE IF EXISTS `image_file`");
                ((n1.a_2) _db).q("DROP TABLE IF EXISTS `audio_file`");
                ((n1.a_2) _db).q("DROP TABLE IF EXISTS `Alarms`");
                // Each entry in g is checked only for null, and the tables are already dropped by
                // then. A null entry throws NullPointerException after the drops.
                List<a0_2.b_2> _callbacks = NoteDB_Impl.this.g;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = NoteDB_Impl.ZERO; _i < _size; _i++) {
                        Objects.requireNonNull(NoteDB_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c() {
                List<a0_2.b_2> _callbacks = NoteDB_Impl.this.g;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = NoteDB_Impl.ZERO; _i < _size; _i++) {
                        Objects.requireNonNull(NoteDB_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(m1.a_2 _db) {
                NoteDB_Impl.this.a = _db;
                ((n1.a_2) _db).q("PRAGMA foreign_keys = ON");
                NoteDB_Impl.this.l(_db);
                List<a0_2.b_2> _callbacks = NoteDB_Impl.this.g;
                if (_callbacks != null) {
                    int _size = _callbacks.size();
                    for (int _i = NoteDB_Impl.ZERO; _i < _size; _i++) {
                        NoteDB_Impl.this.g.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e() {

            }

            @Override
            public void f(m1.a_2 _db) {
                l1.c_2.a(_db);
            }

            // Builds the expected layout of each table and compares it with the table as it exists
            // in the open database, one table at a time. The first mismatch returns false, with
            // both layouts in the message. True comes back only when all five tables match. Any
            // change to the CREATE statements needs the same change here, including defaults such
            // as "''" and "0" and the NOT NULL flags.
            @Override
            public b0_2.b_2 g(m1.a_2 _db) {
                // Capacity 10 matches the number of columns in Note. The CheckList, image_file,
                // audio_file and Alarms maps are sized the same way, with 4, 3, 3 and 12 columns.
                HashMap<String, l1.d_2.a_2> _columnsNote = new HashMap<String, l1.d_2.a_2>(10);
                _columnsNote.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsNote.put("title", new l1.d_2.a_2("title", "TEXT", true, 0, "''", 1));
                _columnsNote.put("note", new l1.d_2.a_2("note", "TEXT", true, 0, "''", 1));
                _columnsNote.put("pinned", new l1.d_2.a_2("pinned", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("color", new l1.d_2.a_2("color", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("imageFlag", new l1.d_2.a_2("imageFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("audioFlag", new l1.d_2.a_2("audioFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("checklistFlag", new l1.d_2.a_2("checklistFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("alarmFlag", new l1.d_2.a_2("alarmFlag", "INTEGER", true, 0, "0", 1));
                _columnsNote.put("trashFlag", new l1.d_2.a_2("trashFlag", "INTEGER", true, 0, "0", 1));
                HashSet<l1.d_2.b_2> _foreignKeysNote = new HashSet<l1.d_2.b_2>(0);
                HashSet<l1.d_2.d_3> _indicesNote = new HashSet<l1.d_2.d_3>(0);
                l1.d_2 _infoNote = new l1.d_2("Note", _columnsNote, _foreignKeysNote, _indicesNote);
                l1.d_2 _existingNote = l1.d_2.a(_db, "Note");
                // A missing column, changed type, changed default or extra foreign key in the
                // existing Note table makes the layouts unequal and stops the check here.
                if (!_infoNote.equals(_existingNote)) {
                    return new b0_2.b_2(false, "Note(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.Note).\n Expected:\n" + _infoNote + "\n" + " Found:\n" + _existingNote);
                }
                HashMap<String, l1.d_2.a_2> _columnsCheckList = new HashMap<String, l1.d_2.a_2>(4);
                _columnsCheckList.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsCheckList.put("listItem", new l1.d_2.a_2("listItem", "TEXT", true, 0, null, 1));
                _columnsCheckList.put("checked", new l1.d_2.a_2("checked", "INTEGER", true, 0, null, 1));
                _columnsCheckList.put("noteID", new l1.d_2.a_2("noteID", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysCheckList = new HashSet<l1.d_2.b_2>(1);
                // Mirrors ON DELETE CASCADE and ON UPDATE NO ACTION from the CheckList statement.
                // The image_file, audio_file and Alarms checks repeat the same foreign key on
                // noteID.
                _foreignKeysCheckList.add(new l1.d_2.b_2("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<l1.d_2.d_3> _indicesCheckList = new HashSet<l1.d_2.d_3>(0);
                l1.d_2 _infoCheckList = new l1.d_2("CheckList", _columnsCheckList, _foreignKeysCheckList, _indicesCheckList);
                l1.d_2 _existingCheckList = l1.d_2.a(_db, "CheckList");
                if (!_infoCheckList.equals(_existingCheckList)) {
                    return new b0_2.b_2(false, "CheckList(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.CheckList).\n Expected:\n" + _infoCheckList + "\n" + " Found:\n" + _existingCheckList);
                }
                HashMap<String, l1.d_2.a_2> _columnsImageFile = new HashMap<String, l1.d_2.a_2>(3);
                _columnsImageFile.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsImageFile.put("imagefilePath", new l1.d_2.a_2("imagefilePath", "TEXT", true, 0, null, 1));
                _columnsImageFile.put("noteID", new l1.d_2.a_2("noteID", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysImageFile = new HashSet<l1.d_2.b_2>(1);
                _foreignKeysImageFile.add(new l1.d_2.b_2("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<l1.d_2.d_3> _indicesImageFile = new HashSet<l1.d_2.d_3>(0);
                l1.d_2 _infoImageFile = new l1.d_2("image_file", _columnsImageFile, _foreignKeysImageFile, _indicesImageFile);
                l1.d_2 _existingImageFile = l1.d_2.a(_db, "image_file");
                if (!_infoImageFile.equals(_existingImageFile)) {
                    return new b0_2.b_2(false, "image_file(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.ImageFile).\n Expected:\n" + _infoImageFile + "\n" + " Found:\n" + _existingImageFile);
                }
                HashMap<String, l1.d_2.a_2> _columnsAudioFile = new HashMap<String, l1.d_2.a_2>(3);
                _columnsAudioFile.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsAudioFile.put("audiofilepath", new l1.d_2.a_2("audiofilepath", "TEXT", true, 0, null, 1));
                _columnsAudioFile.put("noteID", new l1.d_2.a_2("noteID", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysAudioFile = new HashSet<l1.d_2.b_2>(1);
                _foreignKeysAudioFile.add(new l1.d_2.b_2("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<l1.d_2.d_3> _indicesAudioFile = new HashSet<l1.d_2.d_3>(0);
                l1.d_2 _infoAudioFile = new l1.d_2("audio_file", _columnsAudioFile, _foreignKeysAudioFile, _indicesAudioFile);
                l1.d_2 _existingAudioFile = l1.d_2.a(_db, "audio_file");
                if (!_infoAudioFile.equals(_existingAudioFile)) {
                    return new b0_2.b_2(false, "audio_file(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.AudioFile).\n Expected:\n" + _infoAudioFile + "\n" + " Found:\n" + _existingAudioFile);
                }
                HashMap<String, l1.d_2.a_2> _columnsAlarms = new HashMap<String, l1.d_2.a_2>(12);
                _columnsAlarms.put("id", new l1.d_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsAlarms.put("phraseFlag", new l1.d_2.a_2("phraseFlag", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("phrase", new l1.d_2.a_2("phrase", "TEXT", true, 0, null, 1));
                _columnsAlarms.put("time", new l1.d_2.a_2("time", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("monday", new l1.d_2.a_2("monday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("tuesday", new l1.d_2.a_2("tuesday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("wednesday", new l1.d_2.a_2("wednesday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("thursday", new l1.d_2.a_2("thursday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("friday", new l1.d_2.a_2("friday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("saturday", new l1.d_2.a_2("saturday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("sunday", new l1.d_2.a_2("sunday", "INTEGER", true, 0, null, 1));
                _columnsAlarms.put("noteID", new l1.d_2.a_2("noteID", "INTEGER", true, 0, null, 1));
                HashSet<l1.d_2.b_2> _foreignKeysAlarms = new HashSet<l1.d_2.b_2>(1);
                _foreignKeysAlarms.add(new l1.d_2.b_2("Note", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"noteID"}), Arrays.asList(new String[]{"id"})));
                HashSet<l1.d_2.d_3> _indicesAlarms = new HashSet<l1.d_2.d_3>(0);
                l1.d_2 _infoAlarms = new l1.d_2("Alarms", _columnsAlarms, _foreignKeysAlarms, _indicesAlarms);
                l1.d_2 _existingAlarms = l1.d_2.a(_db, "Alarms");
                if (!_infoAlarms.equals(_existingAlarms)) {
                    return new b0_2.b_2(false, "Alarms(com.dorretec.photonotes.voicenotes.checklist.notepad.entities.Alarms).\n Expected:\n" + _infoAlarms + "\n" + " Found:\n" + _existingAlarms);
                }
                return new b0_2.b_2(true, null);
            }
        }, "ff97e85626e626ea593864a7a4abe66e", "3ecf361c862f5819da02bf9768f74833");
        Context _context = configuration.b;
        String _name = configuration.c;
        // A null context throws IllegalArgumentException before any helper is built. The name read
        // on the line above may be null and is passed through unchanged.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final m1.b_2.b_3 _sqliteConfig = new m1.b_2.b_3(_context, _name, _openCallback, false);
        final m1.b_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public final r_2 d() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Must name every table created above. No shadow tables or views exist, so both maps stay
        // empty.
        return new r_2(this, _shadowTablesMap, _viewTables, "Note", "CheckList", "image_file", "audio_file", "Alarms");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // NoteStorage is registered with an empty list of type converters.
        _typeConvertersMap.put(NoteStorage.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends k1.a_2>> g() {
        // No auto-migration specs exist, so a new empty set is returned.
        final Set<Class<? extends k1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends k1.a_2>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List f() {
        // Returns an empty list.
        return Arrays.asList(new k1.b_2[0]);
    }

    /**
     * Double-checked locking. The volatile field lets later callers read the instance without
     * taking the lock. The second null check inside the lock stops two threads from each creating
     * a NoteDaoImpl, so every caller gets the same instance.
     */
    @Override
    public final NoteStorage noteDao() {
        if (noteDao != null) {
            return noteDao;
        } else {
            synchronized(this) {
                if(noteDao == null) {
                    noteDao = new NoteDaoImpl(this);
                }
                return noteDao;
            }
        }
    }
}
