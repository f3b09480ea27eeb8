/*
 * Robolectric tests of the note editor, reached from home. They cover how stored and new notes
 * open, how edits, checklist rows, pin and colour are saved on back, the more menu's duplicate,
 * delete and share, the checkbox or numbering switch and the first-open spotlight. The Editor
 * object wraps the Notes and AppDriver helpers in editor terms: it seeds notes straight through
 * the DAO, launches past the splash, and opens a note, waiting until its title, rows, files and
 * reminder have loaded. It presses with idles long enough to pass the editor's click guards. Each
 * test seeds, launches, acts through Editor and then reads the database back. tearDown resets the
 * statics of MainActivity, NoteFragment and HomeFragment, so each test starts from the same
 * values.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import com.dorretec.photonotes.voicenotes.checklist.reminder.MyBroadcastReceiver
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import entity.AttachmentEntity
import entity.ChecklistEntry
import entity.ImageFile
import entity.NoteData
import entity.NoteEntity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** Drives the note editor from home: stored and new notes, edits, checklist, save on back, the more menu, the spotlight. */
internal object Editor {
    /**
     * Text of the add-more row; in edit mode and in new checklists the editor's list ends with it,
     * and the tests check it never comes back as a stored row.
     */
    const val MARKER = "thisIsMyAddMoreCheck"

    /**
     * Thin aliases onto Notes, so editor tests read in one vocabulary.
     */
    fun dao() = Notes.dao()

    fun <T> io(block: suspend () -> T): T = Notes.io(block)

    fun get(id: Int): NoteEntity? = Notes.get(id)

    fun waitUntil(what: String, done: () -> Boolean) = Notes.waitUntil(what, done)

    /** Taps the home row titled [title], once it is shown. */
    fun tap(activity: MainActivity, title: String) = Notes.tap(activity, R.id.notesrv, title)

    fun confirmDialog() = Notes.confirmDialog()

    /** Seeds a note with checklist rows (text to checked) and an optional alarm row; returns its id. */
    fun seed(
        title: String, text: String = "", color: Int = 1, pinned: Boolean = false,
        rows: List<Pair<String, Boolean>> = emptyList(), alarm: NoteData? = null,
        images: List<String> = emptyList(), audios: List<String> = emptyList()
    ): Int = Editor.io {
        // Each pair becomes an entry of text and checked state, kept in the given order.
        val entries = ArrayList(rows.map { ChecklistEntry(it.first, it.second) })
        // The marker is added only when there are real rows, so a note seeded without rows keeps
        // an empty list and checklistFlag false.
        if (entries.isNotEmpty()) entries.add(ChecklistEntry(MARKER, false))
        // The flags follow from the lists: image, audio and checklist are set when their list is
        // non-empty, and alarm when a NoteData is given. The new note's id is the function's
        // result.
        Editor.dao().insertNoteData(
            NoteEntity(0, title, text, pinned, color, images.isNotEmpty(), audios.isNotEmpty(), entries.isNotEmpty(), alarm != null, false),
            ArrayList(images.map { ImageFile(0, it, 0) }), ArrayList(audios.map { AttachmentEntity(0, it, 0) }), entries, alarm
        )
    }

    /** Starts past the splash; the first-open spotlight is kept out of the way unless asked for. */
    fun launch(spotlight: Boolean = false, intent: Intent? = null): MainActivity {
        // commit, not apply, so the write has finished before launch; with spotlight true the
        // preference is left as it was.
        if (!spotlight) AppDriver.prefs().edit().putBoolean("showspotlightagain", false).commit()
        return AppDriver.launchPastSplash(intent)
    }

    /**
     * The current destination's fragment, cast to NoteFragment; the cast throws if another screen
     * is showing.
     */
    fun editor(activity: MainActivity) = AppDriver.current(activity) as NoteFragment

    /** Taps the note's row on home and waits for the editor to show it and what it holds (read on IO threads). */
    fun open(activity: MainActivity, title: String): NoteFragment {
        tap(activity, title)
        // Idles 800 ms after the tap, then defers to shown for the loading waits.
        AppDriver.idle(800)
        return shown(activity, title)
    }

    /** Waits for the editor just opened, by any path, to show the note and what it holds. */
    fun shown(activity: MainActivity, title: String): NoteFragment {
        // Each wait covers one part the editor fills separately: the title, the checklist rows,
        // the images and clips, and the reminder. Each is skipped when the stored flag says the
        // note has none.
        assertEquals("noteFragment", AppDriver.destination(activity))
        val f = editor(activity)
        waitUntil("the note shown") { f.binding.notetitle.text.toString() == title }
        // noteId must be set by now, or !! fails; the stored row supplies the flags used below.
        val note = get(f.noteId!!)!!
        waitUntil("its checklist shown") { !note.checklistFlag || f.checklistItems.isNotEmpty() }
        // imageList is static on NoteFragment, which is why reset clears it between tests.
        waitUntil("its images and clips shown") { (!note.imageFlag || NoteFragment.imageList.isNotEmpty()) && (!note.audioFlag || f.audioList.isNotEmpty()) }
        waitUntil("its reminder read") { !note.alarmFlag || f.reminderSet }
        // A short idle after the waits lets pending layout settle before the test reads views.
        AppDriver.idle(300)
        return f
    }

    /** A new note from the home menu's option ([R.id.fab_blank], fab_checklist, fab_image, fab_audio). */
    fun newNote(activity: MainActivity, option: Int): NoteFragment {
        AppDriver.click(activity, R.id.expandable_fab)
        AppDriver.click(activity, option)
        // Only the destination is checked here; the caller checks the mode the option set.
        AppDriver.idle(800)
        assertEquals("noteFragment", AppDriver.destination(activity))
        return editor(activity)
    }

    /** A click past the editor's 700 ms click guard and 800 ms debounce. */
    fun press(activity: MainActivity, id: Int) {
        AppDriver.click(activity, id)
        AppDriver.idle(800)
    }

    /**
     * For views outside the activity's tree, such as popup or dialog items: clicks them directly
     * and idles 900 ms.
     */
    fun press(view: View) {
        view.performClick()
        AppDriver.idle(900)
    }

    /** Opens the editor's more menu and taps [item] in it. */
    fun more(activity: MainActivity, item: Int) {
        press(activity, R.id.note_more)
        // The more menu is a PopupWindow, not one of the activity's views, so its item is found in
        // the latest popup the shadow application recorded.
        val popup: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        press(popup.contentView.findViewById(item))
    }

    /**
     * Views of the latest dialog, such as the colour picker and the audio recorder.
     */
    fun dialogView(id: Int): View = (ShadowDialog.getLatestDialog() as Dialog).findViewById(id)

    fun row(f: NoteFragment, i: Int): View {
        // Idles first so the RecyclerView has bound position i; !! fails if that row is not laid
        // out.
        AppDriver.idle(100)
        return f.binding.checklistRecyclerview.findViewHolderForAdapterPosition(i)!!.itemView
    }

    fun rowText(f: NoteFragment, i: Int): EditText = row(f, i).findViewById(R.id.tv_listItem)

    /**
     * Texts of the editor's in-memory checklist, including the add-more marker when it is present.
     */
    fun texts(f: NoteFragment) = f.checklistItems.map { it.text }

    /**
     * Every stored note, from the first emission of the oldest-first query.
     */
    fun notes(): List<NoteEntity> = Editor.io { Editor.dao().getAllNotesOldestFirst().first() }

    /**
     * Stored rows as text-to-checked pairs, the same shape seed takes, so seeds and results
     * compare directly.
     */
    fun rows(id: Int) = Editor.io { Editor.dao().getChecklists(id) }.map { it.text to it.checked }

    fun alarmRow(id: Int): NoteData? = Editor.io { Editor.dao().getAlarm(id).first() }

    fun back(activity: MainActivity) {
        // Back goes through the dispatcher, so the editor's own back handling runs; the later
        // waits on the table show that it saves.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(800)
    }

    /** The PendingIntent the editor schedules and cancels for a note's reminder. */
    fun reminderIntent(noteId: Int): PendingIntent = PendingIntent.getBroadcast(
        AppDriver.context, noteId, Intent(AppDriver.context, MyBroadcastReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * Alarms the shadow AlarmManager still holds; an empty list after a delete means the reminder
     * was cancelled.
     */
    fun alarms() = shadowOf(AppDriver.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms

    /** Static state the editor keeps between tests in one JVM. */
    fun reset() {
        // After Notes.reset, puts each editor static back to the starting value: spotlight
        // pending, no home note or position, not from a reminder, edit mode on, no images and
        // saving enabled.
        Notes.reset()
        MainActivity.showNoteSpotlight = true
        MainActivity.homeNoteId = -1
        MainActivity.homeNotePosition = -1
        MainActivity.returnedFromReminder = false
        NoteFragment.editMode = true
        NoteFragment.imageList.clear()
        HomeFragment.saveEnabled = true
    }
}

@RunWith(RobolectricTestRunner::class)
class NoteEditorTest {

    @After
    fun tearDown() = Editor.reset()

    /**
     * Masking a row's paintFlags with this gives the same value when its text is struck through,
     * and 0 when it is not.
     */
    private val strike = 16 // Paint.STRIKE_THRU_FLAG

    @Test
    fun storedNoteOpensReadOnlyWithTitleTextColourPinAndChecklist() {
        // Colour 3 and pinned, so the header colour and the filled pin can be checked; eggs is
        // checked, so only its text should be struck through.
        Editor.seed("shopping", "for the weekend", color = 3, pinned = true, rows = listOf("milk" to false, "eggs" to true))
        val activity = Editor.launch()
        val f = Editor.open(activity, "shopping")
        assertEquals("shopping", f.binding.notetitle.text.toString())
        assertEquals("for the weekend", f.binding.notenote.text.toString())
        // Read-only: the title is disabled and the bottom bar is gone.
        assertFalse(f.binding.notetitle.isEnabled)
        assertEquals(View.GONE, f.binding.bottomBar.visibility)
        assertEquals(R.drawable.note_pin_fill, shadowOf(f.binding.notePin.drawable).createdFromResId)
        // The expected header colour is resolved from the activity theme's mycolor3 attribute.
        val colour = TypedValue().also { activity.theme.resolveAttribute(R.attr.mycolor3, it, true) }.data
        assertEquals(colour, (f.binding.noteHeader.background as ColorDrawable).color)
        assertEquals(View.VISIBLE, f.binding.checklistLayout.visibility)
        // In read mode the list holds only the two stored rows, with no add-more marker.
        assertEquals(listOf("milk", "eggs"), Editor.texts(f))
        assertEquals("eggs", Editor.rowText(f, 1).text.toString())
        assertTrue(Editor.row(f, 1).findViewById<CheckBox>(R.id.list_checkBox).isChecked)
        assertEquals(strike, Editor.rowText(f, 1).paintFlags and strike)
        assertEquals(0, Editor.rowText(f, 0).paintFlags and strike)
    }

    @Test
    fun homeMenuOpensANewNoteInEachMode() {
        // Storage and audio permissions are granted first, so the image and audio options are
        // expected to open the picker and the recorder directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO
        )
        val activity = Editor.launch()
        var f = Editor.newNote(activity, R.id.fab_blank)
        assertTrue(f.binding.notetitle.isEnabled)
        assertEquals(View.VISIBLE, f.binding.bottomBar.visibility)
        assertEquals(View.GONE, f.binding.checklistLayout.visibility)
        Editor.back(activity)

        f = Editor.newNote(activity, R.id.fab_checklist)
        // A new checklist starts with one empty row and then the add-more row, whose button is
        // visible.
        assertEquals(listOf("", Editor.MARKER), Editor.texts(f))
        assertEquals(View.VISIBLE, f.binding.checklistLayout.visibility)
        assertEquals(View.VISIBLE, Editor.row(f, 1).findViewById<View>(R.id.add_more).visibility)
        Editor.back(activity)

        // Cleared, so the next started activity is the one this step starts.
        shadowOf(activity).clearNextStartedActivities()
        Editor.newNote(activity, R.id.fab_image)
        val picker = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, picker.action)
        // The picker is a chooser that wraps a GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        Editor.back(activity)

        Editor.newNote(activity, R.id.fab_audio)
        // Audio opens a dialog holding the recorder view.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(Editor.dialogView(R.id.audio_parent).isShown)
        ShadowDialog.getLatestDialog().dismiss()
        Editor.back(activity)
        assertEquals("nav_home", AppDriver.destination(activity))
        // Four new editors left without content store nothing.
        assertTrue(Editor.notes().isEmpty())
    }

    @Test
    fun newChecklistNoteIsInsertedWithItsRowsOnBackAndBackLeavesTheEditor() {
        val activity = Editor.launch()
        val f = Editor.newNote(activity, R.id.fab_checklist)
        f.binding.notetitle.setText("party")
        f.binding.notenote.setText("saturday")
        Editor.rowText(f, 0).setText("cake")
        // After add more, the list reads cake, two empty rows, then the marker.
        Editor.press(Editor.row(f, 1).findViewById(R.id.add_more))
        assertEquals(listOf("cake", "", "", Editor.MARKER), Editor.texts(f))
        Editor.rowText(f, 1).setText("candles")
        Editor.rowText(f, 2).setText("balloons")
        // Checking row 1 strikes out its text.
        Editor.press(Editor.row(f, 1).findViewById(R.id.list_checkBox))
        assertEquals(strike, Editor.rowText(f, 1).paintFlags and strike)
        // Deleting row 2 drops balloons and leaves cake, candles and the marker.
        Editor.press(Editor.row(f, 2).findViewById(R.id.img_deleteItem))
        assertEquals(listOf("cake", "candles", Editor.MARKER), Editor.texts(f))
        // Edited after the delete, so the save must take the latest text.
        Editor.rowText(f, 0).setText("chocolate cake")
        Editor.press(activity, R.id.note_pin)
        assertTrue(f.isPinned)
        // In a new note this button opens the colour dialog; colour 3 then OK sets colorIndex to
        // 3.
        Editor.press(activity, R.id.note_editmode)
        Editor.press(Editor.dialogView(R.id.color3))
        Editor.press(Editor.dialogView(R.id.okcolor))
        assertEquals(3, f.colorIndex)

        // Back both saves and leaves; the insert lands asynchronously, so the test waits on the
        // table.
        Editor.back(activity)
        Editor.waitUntil("the new note") { Editor.notes().isNotEmpty() }
        val note = Editor.notes().single()
        assertEquals(listOf("party", "saturday"), listOf(note.title, note.note))
        assertTrue(note.pinned && note.checklistFlag)
        assertEquals(3, note.color)
        Editor.waitUntil("its rows") { Editor.rows(note.id).size == 2 }
        // Two stored rows, with candles checked and no marker row.
        assertEquals(listOf("chocolate cake" to false, "candles" to true), Editor.rows(note.id))
        Editor.waitUntil("leaving the editor") { AppDriver.destination(activity) == "nav_home" }
    }

    @Test
    fun emptyNewNoteIsNotKept() {
        val activity = Editor.launch()
        Editor.newNote(activity, R.id.fab_checklist)
        // noteback on an untouched checklist note goes straight home.
        Editor.press(activity, R.id.noteback)
        assertEquals("nav_home", AppDriver.destination(activity))
        // A title of spaces alone still counts as an empty note.
        Editor.newNote(activity, R.id.fab_blank).binding.notetitle.setText("   ")
        Editor.back(activity)
        AppDriver.idle(500)
        assertEquals("nav_home", AppDriver.destination(activity))
        assertTrue(Editor.notes().isEmpty())
    }

    @Test
    fun editedStoredNoteIsUpdatedAndTheAddMoreRowIsNeverStored() {
        val id = Editor.seed("todo", "this week", pinned = true, rows = listOf("call" to false, "write" to true))
        val activity = Editor.launch()
        var f = Editor.open(activity, "todo")
        // Edit mode adds the marker after the stored rows.
        Editor.press(activity, R.id.note_editmode)
        assertTrue(f.binding.notetitle.isEnabled)
        assertEquals(listOf("call", "write", Editor.MARKER), Editor.texts(f))
        f.binding.notetitle.setText("todo soon")
        // Add more on the marker at index 2 puts a new row at index 2, which is then filled with
        // read.
        Editor.press(Editor.row(f, 2).findViewById(R.id.add_more))
        Editor.rowText(f, 2).setText("read")
        // The note was seeded pinned, so this press unpins it.
        Editor.press(activity, R.id.note_pin)
        Editor.press(activity, R.id.noteback)
        Editor.waitUntil("the update") { Editor.get(id)!!.title == "todo soon" }
        // Still one note: the edit updated the row in place and added no second one.
        assertEquals(1, Editor.notes().size)
        assertFalse(Editor.get(id)!!.pinned)
        Editor.waitUntil("the rows") { Editor.rows(id).size == 3 }
        assertEquals(listOf("call" to false, "write" to true, "read" to false), Editor.rows(id))
        assertEquals("nav_home", AppDriver.destination(activity))

        // Opened again and left twice without edits: the stored rows stay as they are.
        repeat(2) {
            f = Editor.open(activity, "todo soon")
            Editor.back(activity)
            AppDriver.idle(500)
            // Thread.sleep passes real time, which the looper idles around it do not, before the
            // rows are read.
            Thread.sleep(100)
            AppDriver.idle(500)
        }
        // Still the same three rows, in order, with no copies and no marker.
        assertEquals(listOf("call", "write", "read"), Editor.rows(id).map { it.first })
    }

    @Test
    fun checklistButtonSwitchesBetweenCheckboxesAndNumbersAndTheChoiceIsKept() {
        Editor.seed("steps", rows = listOf("mix" to false, "bake" to false))
        val activity = Editor.launch()
        val f = Editor.open(activity, "steps")
        Editor.press(activity, R.id.note_editmode)
        // The checklist button sets checkboxswitch to false, and each row shows a number instead
        // of a checkbox.
        Editor.press(activity, R.id.note_checklist)
        assertFalse(AppDriver.prefs().getBoolean("checkboxswitch", true))
        assertEquals(View.VISIBLE, Editor.row(f, 0).findViewById<View>(R.id.rankposition).visibility)
        assertEquals(View.GONE, Editor.row(f, 0).findViewById<View>(R.id.list_checkBox).visibility)
        Editor.back(activity)
        // Reopened, the note still shows numbers, so the choice outlived the editor.
        val again = Editor.open(activity, "steps")
        assertEquals(View.VISIBLE, Editor.row(again, 1).findViewById<View>(R.id.rankposition).visibility)
        Editor.press(activity, R.id.note_editmode)
        // Pressed again, the preference is true and the checkboxes return.
        Editor.press(activity, R.id.note_checklist)
        assertTrue(AppDriver.prefs().getBoolean("checkboxswitch", false))
        assertEquals(View.VISIBLE, Editor.row(again, 0).findViewById<View>(R.id.list_checkBox).visibility)
    }

    @Test
    fun duplicateStoresACopyWithItsRowsAndViewOpensIt() {
        val id = Editor.seed("recipe", "pancakes", color = 4, rows = listOf("flour" to true, "milk" to false))
        val activity = Editor.launch()
        val f = Editor.open(activity, "recipe")
        // Duplicate from read mode stores a second note with the same title, text, colour and
        // rows.
        Editor.more(activity, R.id.note_duplicate)
        Editor.waitUntil("the copy") { Editor.notes().size == 2 }
        val copy = Editor.notes().single { it.id != id }
        assertEquals(listOf("recipe", "pancakes"), listOf(copy.title, copy.note))
        assertEquals(4, copy.color)
        assertEquals(listOf("flour" to true, "milk" to false), Editor.rows(copy.id))
        // Waits until the snackbar's action view exists under snackbarAnchor.
        Editor.waitUntil("the snackbar") { f.binding.snackbarAnchor.findViewById<View>(com.google.android.material.R.id.snackbar_action) != null }
        // The action opens the copy; noteID tells it from the original, as both share the title.
        f.binding.snackbarAnchor.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        AppDriver.idle(1500)
        Editor.shown(activity, "recipe")
        assertEquals(copy.id, AppDriver.nav(activity).currentBackStackEntry!!.arguments!!.getInt("noteID"))
        // The original keeps its rows; no add-more marker became a row.
        assertEquals(listOf("flour" to true, "milk" to false), Editor.rows(id))
        // Leaving the copy must leave both notes' rows as they were.
        Editor.back(activity)
        AppDriver.idle(500)
        assertEquals(listOf("flour" to true, "milk" to false), Editor.rows(id))
        assertEquals(listOf("flour" to true, "milk" to false), Editor.rows(copy.id))
    }

    @Test
    fun duplicateInEditModeLeavesTheOriginalWithAllItsRows() {
        val id = Editor.seed("Recipe", rows = listOf("flour" to false, "milk" to false, "eggs" to false))
        val activity = Editor.launch()
        Editor.open(activity, "Recipe")
        // Duplicating in edit mode, then going back, must still leave the original with all three
        // rows.
        Editor.press(activity, R.id.note_editmode)
        Editor.more(activity, R.id.note_duplicate)
        Editor.waitUntil("the copy") { Editor.notes().size == 2 }
        Editor.back(activity)
        val all = listOf("flour" to false, "milk" to false, "eggs" to false)
        Editor.waitUntil("the original saved") { Editor.rows(id) == all }
        assertEquals(all, Editor.rows(Editor.notes().single { it.id != id }.id))
    }

    @Test
    fun deleteMovesToTrashOrDeletesPerTheSettingAndCancelsTheReminder() {
        // The alarm's time is one hour ahead; it is given to seed, so the note gets an alarm row
        // and alarmFlag set.
        val alarm = NoteData(0, false, "", System.currentTimeMillis() + 3_600_000, false, false, false, false, false, false, false, 0)
        val trashed = Editor.seed("old", "to trash", alarm = alarm)
        val gone = Editor.seed("older", "to delete")
        val manager = AppDriver.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Scheduled with Editor.reminderIntent, so it is the same PendingIntent as the editor's.
        manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarm.time, Editor.reminderIntent(trashed))
        val activity = Editor.launch()
        Editor.open(activity, "old")
        Editor.more(activity, R.id.note_delete)
        Editor.confirmDialog()
        Editor.waitUntil("the trash") { Editor.get(trashed)!!.trashFlag }
        // Moving the note to the trash also cancelled its alarm.
        assertTrue(Editor.alarms().isEmpty())
        assertEquals("nav_home", AppDriver.destination(activity))

        // With trashenabled false, the same menu action deletes the row instead.
        AppDriver.prefs().edit().putBoolean("trashenabled", false).commit()
        Editor.open(activity, "older")
        Editor.more(activity, R.id.note_delete)
        Editor.confirmDialog()
        Editor.waitUntil("the delete") { Editor.get(gone) == null }
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    @Test
    fun shareSendsTitleTextAndFilesThroughAChooser() {
        // Real files under the app's external Temp and AudioNotes folders, plus one image path
        // that does not exist.
        val dir = AppDriver.context.getExternalFilesDir("Temp")!!.apply { mkdirs() }
        val image = File(dir, "1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val audio = File(AppDriver.context.getExternalFilesDir("AudioNotes")!!.apply { mkdirs() }, "audio1").apply { writeBytes(byteArrayOf(4)) }
        Editor.seed("trip", "pack light", images = listOf(image.path, "/missing/2.jpg"), audios = listOf(audio.path))
        val activity = Editor.launch()
        Editor.open(activity, "trip")
        shadowOf(activity).clearNextStartedActivities()
        Editor.more(activity, R.id.note_share)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("trip", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("pack light", send.getStringExtra(Intent.EXTRA_TEXT))
        val uris = send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Two URIs for three paths: the missing image is left out.
        assertEquals(2, uris.size)
        // Every file goes out through the app's provider authority.
        assertTrue(uris.all { it.authority == "com.dorretec.photonotes.voicenotes.checklist.provider" })
    }

    @Test
    fun spotlightShowsOnFirstOpenAndGotItStoresNotAgain() {
        Editor.seed("first")
        // spotlight true leaves the preference untouched, so the overlay shows on this first open.
        val activity = Editor.launch(spotlight = true)
        val f = Editor.open(activity, "first")
        AppDriver.idle(1500)
        assertEquals(View.VISIBLE, f.binding.spotlightOverlay.visibility)
        // The got-it button is found through the decor view rather than the fragment's binding.
        val gotIt = activity.window.decorView.findViewById<View>(R.id.got_it_btn)
        assertTrue(gotIt.isShown)
        gotIt.performClick()
        AppDriver.idle(500)
        assertFalse(AppDriver.prefs().getBoolean("showspotlightagain", true))
        assertEquals(View.GONE, f.binding.spotlightOverlay.visibility)
        // Once tapped, the button is gone from the window.
        assertNull(activity.window.decorView.findViewById<View>(R.id.got_it_btn))
        Editor.back(activity)
        // Even with the static set back to true, the stored preference keeps the spotlight hidden.
        MainActivity.showNoteSpotlight = true
        val again = Editor.open(activity, "first")
        AppDriver.idle(1500)
        assertEquals(View.GONE, again.binding.spotlightOverlay.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshotOfTheEditorWithAChecklistNote() {
        Editor.seed("Groceries", "for the weekend", color = 5, pinned = true,
            rows = listOf("milk" to true, "bread" to false, "apples" to false))
        val activity = Editor.launch()
        Editor.open(activity, "Groceries")
        Editor.press(activity, R.id.note_editmode)
        val root = activity.window.decorView
        // maxOf with 1 stops createBitmap failing on a zero size; the width check below then fails
        // the test instead.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target").mkdirs()
        // Written under target for inspection; only the non-zero width is asserted.
        FileOutputStream("target/editor.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertNotEquals(0, root.width)
    }
}
