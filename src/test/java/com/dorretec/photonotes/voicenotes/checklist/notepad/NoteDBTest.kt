/*
 * Robolectric tests that drive the NoteDB singleton through its DAO and through NoteRepository.
 * They cover the full life of one note with image, attachment, checklist and alarm children, the
 * list order in both directions, and the upgrade of a hand-built version 2 file. Every call goes
 * through the io helper, so each assertion sees the writes made before it. After each test the
 * singleton is closed and cleared. The migration test depends on this: it writes its old file
 * before its first getInstance call.
 */
package com.dorretec.photonotes.voicenotes.checklist.notepad

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import entity.AttachmentEntity
import entity.ChecklistEntry
import entity.ImageFile
import entity.NoteData
import entity.NoteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.NoteRepository

/** The notes database: the DAO's writes and reads, the list order, and the 2 to 3 migration. */
@RunWith(RobolectricTestRunner::class)
class NoteDBTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        // Both steps are needed. The cached database is closed and the field is reset, so a later
        // getInstance does not find the closed one.
        NoteDB.instance?.close()
        NoteDB.instance = null
    }

    /**
     * Runs the suspend block on Dispatchers.IO and blocks the test thread until it ends. It
     * returns the block's value, for example a new note id.
     */
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * The leading 0 is the id, left at 0 so that the insert assigns one. Only title and pinned
     * vary between fixtures.
     */
    private fun note(title: String, pinned: Boolean = false) =
        NoteEntity(0, title, "body of $title", pinned, 3, true, true, true, true, false)

    private fun alarm(time: Long) = NoteData(0, true, "call mum", time, true, false, false, false, false, false, true, 0)

    @Test
    fun noteWithChildrenIsSavedReadUpdatedDuplicatedTrashedAndDeleted() {
        val dao = NoteDB.provider.getInstance(context).noteDao()
        // The id returned by the insert keys every child lookup below.
        val id = io {
            dao.insertNoteData(
                note("shopping"),
                arrayListOf(ImageFile(0, "/files/Temp/1.png", 0)),
                arrayListOf(AttachmentEntity(0, "/files/AudioNotes/audio_1.3gp", 0)),
                arrayListOf(ChecklistEntry("milk", false), ChecklistEntry("eggs", true), ChecklistEntry("thisIsMyAddMoreCheck", false)),
                alarm(1_000L)
            )
        }
        io {
            assertEquals("shopping", dao.getNote(id).first()!!.title)
            // The last entry is the add-more row and is not stored.
            assertEquals(listOf("milk", "eggs"), dao.getChecklists(id).map { it.text })
            assertEquals(listOf(false, true), dao.getChecklists(id).map { it.checked })
            assertEquals("/files/Temp/1.png", dao.getImage(id)!!.path)
            assertEquals(listOf("/files/AudioNotes/audio_1.3gp"), dao.getAttachments(id).first().map { it.path })
            assertEquals("call mum", dao.getAlarm(id).first()!!.phrase)
        }

        // Saving an existing note replaces all its children.
        io {
            // Passes empty image and attachment lists, a null alarm, and a checklist of bread
            // followed by a blank row.
            dao.updateNote(id, "groceries", "new body", true, 5, false, false, true, false, false,
                arrayListOf(), arrayListOf(), arrayListOf(ChecklistEntry("bread", false), ChecklistEntry("", false)), null)
        }
        io {
            val stored = dao.getNote(id).first()!!
            assertEquals("groceries", stored.title)
            assertTrue(stored.pinned)
            assertEquals(5, stored.color)
            // The trailing blank row is not stored, so only bread comes back.
            assertEquals(listOf("bread"), dao.getChecklists(id).map { it.text })
            // Empty lists and a null alarm remove the old children rather than keeping them.
            assertNull(dao.getImage(id))
            assertTrue(dao.getAttachments(id).first().isEmpty())
            assertNull(dao.getAlarm(id).first())
        }

        // A duplicate is a new row with its own copy of the children.
        val copy = io { dao.insertNoteData(dao.getNote(id).first()!!.also { it.id = 0 }, arrayListOf(), arrayListOf(),
            arrayListOf(ChecklistEntry("bread", false), ChecklistEntry("thisIsMyAddMoreCheck", false)), null) }
        // The copy is the stored note with its id reset to 0, so the insert gives it a fresh id.
        // Its add-more row is dropped, which leaves only bread.
        assertNotEquals(id, copy)
        io { assertEquals(listOf("bread"), dao.getChecklists(copy).map { it.text }) }

        val repository = NoteRepository(dao)
        io { repository.moveToTrash(id, true) }
        io { assertEquals(listOf(id), repository.getTrashedNotes(true).first().map { it.id }) }
        io { repository.moveToTrash(id, false) }
        io { assertTrue(repository.getTrashedNotes(true).first().isEmpty()) }

        io { repository.deleteNote(id) }
        io {
            // Deleting the source removes its row and its checklist. The copy has its own
            // children, so it survives and is the only note listed.
            assertNull(dao.getNote(id).first())
            assertTrue(dao.getChecklists(id).isEmpty())
            assertEquals(listOf(copy), repository.getNotes(false).first().map { it.id })
        }
    }

    @Test
    fun listingOrderFollowsTheChosenDirection() {
        val repository = NoteRepository(NoteDB.provider.getInstance(context).noteDao())
        val ids = io { listOf("a", "b", "c").map { repository.insertNote(note(it), arrayListOf(), arrayListOf(), arrayListOf(), null) } }
        io {
            // If inserting a, b and c gave ids 1, 2 and 3, getNotes(false) lists 1, 2, 3 and
            // getNotes(true) lists 3, 2, 1.
            assertEquals(ids, repository.getNotes(false).first().map { it.id })
            assertEquals(ids.reversed(), repository.getNotes(true).first().map { it.id })
        }
    }

    @Test
    fun versionTwoDatabaseMigratesWithRowsSplitAndFlagged() {
        // The old file must sit at the path NoteDB opens, named after the class's full name.
        // Otherwise no upgrade would run and the reads would find no notes.
        val file = context.getDatabasePath(NoteDB::class.java.name)
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE Note (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, note TEXT, pinned INTEGER NOT NULL)")
            execSQL("CREATE TABLE image_file (id INTEGER PRIMARY KEY AUTOINCREMENT, fileType TEXT, filePath TEXT, noteID INTEGER NOT NULL)")
            execSQL("CREATE TABLE CheckList (id INTEGER PRIMARY KEY AUTOINCREMENT, listItem TEXT, checked INTEGER NOT NULL, checkID INTEGER NOT NULL)")
            execSQL("CREATE TABLE `Check` (id INTEGER PRIMARY KEY)")
            execSQL("CREATE TABLE Sketch (id INTEGER PRIMARY KEY)")
            execSQL("CREATE TABLE Trash (id INTEGER PRIMARY KEY)")
            // Note 2 has a NULL body, which must come out as an empty string.
            execSQL("INSERT INTO Note (id, title, note, pinned) VALUES (1, 'pictures', 'x', 1), (2, 'voice', NULL, 0), (3, 'list', 'y', 0)")
            // Rows of type image become images and rows of type audio become attachments. The row
            // with a NULL fileType is not among note 1's images, where only p.png comes back.
            execSQL("INSERT INTO image_file (id, fileType, filePath, noteID) VALUES (10, 'image', '/f/Temp/p.png', 1), (11, 'audio', '/f/AudioNotes/audio_2.3gp', 2), (12, NULL, '/f/x.png', 1)")
            // Both rows belong to note 3 through checkID. The row with a NULL listItem is not read
            // back, so only tea remains.
            execSQL("INSERT INTO CheckList (id, listItem, checked, checkID) VALUES (20, 'tea', 1, 3), (21, NULL, 0, 3)")
            // Stamping version 2 and closing the file means NoteDB's first open finds an older
            // database and has to upgrade it.
            version = 2
            close()
        }

        val dao = NoteDB.provider.getInstance(context).noteDao()
        io {
            val notes = dao.getAllNotesOldestFirst().first().associateBy { it.id }
            assertEquals("", notes.getValue(2).note)
            assertTrue(notes.getValue(1).pinned)
            // Each flag follows from the kind of child the note had: note 1 an image, note 2
            // audio, note 3 a checklist.
            assertEquals(listOf(true, false, false), listOf(1, 2, 3).map { notes.getValue(it).imageFlag })
            assertEquals(listOf(false, true, false), listOf(1, 2, 3).map { notes.getValue(it).audioFlag })
            assertEquals(listOf(false, false, true), listOf(1, 2, 3).map { notes.getValue(it).checklistFlag })
            assertEquals(listOf("/f/Temp/p.png"), dao.getImages(1).first().map { it.path })
            assertEquals(listOf("/f/AudioNotes/audio_2.3gp"), dao.getAttachments(2).first().map { it.path })
            assertEquals(listOf("tea"), dao.getChecklists(3).map { it.text })
            assertNull(dao.getAlarm(1).first())
        }
    }
}
