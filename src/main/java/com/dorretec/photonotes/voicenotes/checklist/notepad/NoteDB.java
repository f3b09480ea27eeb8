/*
 * Room database for notes that keeps one shared instance, a fixed pool of 10 threads exposed as
 * databaseExecutor, and a migration from schema version 2 to 3. NoteDBProvider builds the database
 * lazily under a lock, registers the migration, and returns the same instance on every later call.
 * The migration splits the old image_file table into separate image and audio tables according to
 * whether a path contains 'audio'. It then rebuilds CheckList and Note with foreign keys and new
 * columns, derives per-note flags from the rebuilt child tables, and drops the tables that are no
 * longer used.
 */
package com.dorretec.photonotes.voicenotes.checklist.notepad;

import android.content.Context;

import app.notes.NoteStorage;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;


public abstract class NoteDB extends RoomDatabase {

    public static final ExecutorService databaseExecutor;
    public static final NoteDBProvider provider;
    public static final Migration migration;

    /**
     * Room's generated subclass implements this DAO accessor.
     */
    public abstract NoteStorage noteDao();

    /**
     * Shared singleton, written only inside NoteDBProvider's synchronized block.
     */
    public static NoteDB instance;


    static {
        provider = new NoteDBProvider();
        databaseExecutor = Executors.newFixedThreadPool(10);
        // Room runs this only when it opens a version-2 database. Because every step is raw SQL
        // that depends on the tables left by earlier steps, the statements must stay in this
        // order.
        migration = new Migration(2, 3) {
            @Override
            public void migrate(SupportSQLiteDatabase database) {
                SupportSQLiteDatabase db = database;

                // Alarms starts empty, with no rows copied; ON DELETE CASCADE removes a note's
                // alarms when the note is deleted.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `phraseFlag` INTEGER NOT NULL, `phrase` TEXT NOT NULL," +
                    " `time` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL," +
                    " `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `noteID` INTEGER NOT NULL," +
                    " FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

                db.execSQL("CREATE TABLE IF NOT EXISTS `new_ImageFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `imagefilePath` TEXT NOT NULL, `noteID` INTEGER NOT NULL," +
                    " FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                // Both new tables are filled from the same image_file rows, those with non-null
                // fileType and filePath, and are then filtered in opposite ways, so each such row
                // ends up in exactly one table. Example: a path containing 'audio' is deleted from
                // new_ImageFile but kept in new_AudioFile.
                db.execSQL("INSERT INTO new_ImageFile (id, imagefilePath, noteID)\nSELECT id, filePath, noteID FROM image_file WHERE fileType IS NOT NULL AND filePath IS NOT NULL");
                db.execSQL("DELETE FROM new_ImageFile WHERE imagefilePath IS NOT NULL AND imagefilePath LIKE '%audio%' ");
                db.execSQL("CREATE TABLE IF NOT EXISTS `new_AudioFile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `audiofilepath` TEXT NOT NULL, `noteID` INTEGER NOT NULL," +
                    " FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
                db.execSQL("INSERT INTO new_AudioFile (id, audiofilepath, noteID)\nSELECT id, filePath, noteID FROM image_file WHERE fileType IS NOT NULL AND filePath IS NOT NULL");
                db.execSQL("DELETE FROM new_AudioFile WHERE audiofilepath IS NOT NULL AND audiofilepath NOT LIKE '%audio%' ");
                // The old table must be dropped before the rename, because the rebuilt image table
                // takes over the name image_file.
                db.execSQL("DROP TABLE IF EXISTS image_file");
                db.execSQL("ALTER TABLE new_ImageFile RENAME TO image_file");
                db.execSQL("ALTER TABLE new_AudioFile RENAME TO audio_file");


                db.execSQL("DROP TABLE IF EXISTS `Check`");
                db.execSQL("CREATE TABLE IF NOT EXISTS `new_Checklist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `listItem` TEXT NOT NULL, `checked` INTEGER NOT NULL," +
                    " `noteID` INTEGER NOT NULL, FOREIGN KEY(`noteID`) REFERENCES `Note`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");

                // The old checkID column becomes noteID. Rows with a null listItem are skipped
                // because the new column is NOT NULL.
                db.execSQL("INSERT INTO new_Checklist (id, listItem, checked, noteID)\nSELECT id, listItem, checked, checkID FROM CheckList WHERE listItem IS NOT NULL");
                db.execSQL("DROP TABLE IF EXISTS CheckList");
                db.execSQL("ALTER TABLE new_Checklist RENAME TO CheckList");

                db.execSQL("DROP TABLE IF EXISTS Sketch");

                db.execSQL("CREATE TABLE IF NOT EXISTS `new_Note` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL DEFAULT '', `note` TEXT NOT NULL DEFAULT '', `pinned` INTEGER NOT NULL DEFAULT 0, `color` INTEGER NOT NULL DEFAULT 0, `imageFlag` INTEGER NOT NULL DEFAULT 0, `audioFlag` INTEGER NOT NULL DEFAULT 0, `checklistFlag` INTEGER NOT NULL DEFAULT 0, `alarmFlag` INTEGER NOT NULL DEFAULT 0, `trashFlag` INTEGER NOT NULL DEFAULT 0)");
                // Notes are copied in two passes so that rows with a null note are not lost: the
                // second insert leaves note out, and the column default '' fills it in.
                db.execSQL("INSERT INTO new_Note (id, title, note, pinned)\nSELECT id, title, note, pinned FROM Note WHERE note IS NOT NULL");
                db.execSQL("INSERT INTO new_Note (id, title, pinned)\nSELECT id, title, pinned FROM Note WHERE note IS NULL");

                // The flags are set after the child tables are rebuilt and renamed, so they
                // reflect the migrated image_file, CheckList and audio_file. alarmFlag and
                // trashFlag keep their default of 0.
                db.execSQL("UPDATE new_Note SET imageFlag = 1 WHERE EXISTS (SELECT 1 FROM image_file WHERE image_file.noteID = new_Note.id)");
                db.execSQL("UPDATE new_Note SET checklistFlag = 1 WHERE EXISTS (SELECT 1 FROM CheckList WHERE CheckList.noteID = new_Note.id)");
                db.execSQL("UPDATE new_Note SET audioFlag = 1 WHERE EXISTS (SELECT 1 FROM audio_file WHERE audio_file.noteID = new_Note.id)");
                // The old Note is dropped only after its rows are copied. The child tables'
                // foreign keys refer to `Note` by name, so after the rename they resolve to the
                // rebuilt table.
                db.execSQL("DROP TABLE IF EXISTS Note");
                db.execSQL("ALTER TABLE new_Note RENAME TO Note");
                db.execSQL("DROP TABLE IF EXISTS Trash");
            }
        };
    }

    public final static class NoteDBProvider {

        public final NoteDB getInstance(Context context) {
            NoteDB result;
            // Locking on the provider makes the null check and the build a single step, so
            // concurrent first calls create only one database.
            synchronized (this) {
                if (instance == null) {
                    // The application context keeps the database from holding on to an activity;
                    // the database file is named after the fully qualified class name.
                    RoomDatabase.Builder<NoteDB> b = Room.databaseBuilder(context.getApplicationContext(), NoteDB.class, NoteDB.class.getName());
                    b.addMigrations(migration);

                    NoteDB.instance = (NoteDB) b.build();
                }

                result = instance;
            }

            return result;
        }
    }
}
