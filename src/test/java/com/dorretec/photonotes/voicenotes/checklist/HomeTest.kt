/*
 * Robolectric tests that drive the running app's home screen. They cover list order and the empty
 * state, select mode and delete, search with colour and attachment filters, the expandable
 * new-note menu, the chain of back presses, the premium button, resume reloads and the launch
 * extras that open a note. Each test seeds notes through Notes, then starts MainActivity through
 * AppDriver. It then acts on views by id and reads the current destination and its navigation
 * arguments. Seeding comes before launch, because home's first load is what the tests read.
 * tearDown calls Notes.reset after every test, since HomeFragment keeps static flags across tests
 * in one JVM.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NoteListAdapter
import app.core.BillingManager
import com.android.billingclient.api.BillingClient
import com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB
import com.dorretec.photonotes.voicenotes.checklist.reminder.MyBroadcastReceiver
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment
import com.nambimobile.widgets.efab.ExpandableFabLayout
import entity.ChecklistEntry
import entity.ImageFile
import entity.NoteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The home screen: the list, select mode and delete, search and filters, the new-note menu, back, and its openings. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Id of the notes RecyclerView on home; every Notes list helper takes it to find rows by their
     * title.
     */
    private val home = R.id.notesrv

    /**
     * Runs after every test, so notes and flags left by one test do not reach the next in the same
     * JVM.
     */
    @After
    fun tearDown() = Notes.reset()

    /** Starts the app past the splash screen; it waits for home's first load. */
    private fun launchHome(): MainActivity = AppDriver.launchPastSplash()

    /**
     * Arguments of the top back-stack entry, i.e. what the last navigation passed to its
     * destination; both !! fail the test at once if there is no entry or no arguments.
     */
    private fun args(activity: MainActivity) = AppDriver.nav(activity).currentBackStackEntry!!.arguments!!

    @Test
    fun listShowsNotesPinnedFirstNewestFirstAndAsksForAnUpdate() {
        // Seeded oldest to newest, plus one pinned note and one trashed note, so the order below
        // separates pinning, age and the trash.
        Notes.add("todo", checklist = listOf("tea", "milk"))
        Notes.add("first")
        Notes.add("second")
        Notes.add("pinned", pinned = true)
        Notes.add("binned", trashed = true)
        val activity = launchHome()
        assertEquals("nav_home", AppDriver.destination(activity))
        // Pinned comes first regardless of age, then the rest newest first; binned never appears
        // because its trash flag is set.
        assertEquals(listOf("pinned", "second", "first", "todo"), Notes.titles(activity, home))
        // A reload (as on return from a note) publishes the list with each note's checklist in it,
        // for the cards' previews.
        val fragment = AppDriver.current(activity) as HomeFragment
        val published = ArrayList<List<String>?>()
        fragment.viewModel.notesLiveData.observeForever { notes -> published.add(notes.single { it.title == "todo" }.checklist?.map { it.text }) }
        fragment.loadNotes()
        // A size above one proves that loadNotes published again; the publish happens after the
        // call returns, hence the wait.
        Notes.waitUntil("the reloaded list") { published.size > 1 }
        assertEquals(listOf("tea", "milk"), published.last())
        // With visible notes, the list shows and the empty layout stays hidden, the reverse of the
        // next test.
        assertTrue(Notes.shown(activity, home))
        assertFalse(Notes.shown(activity, R.id.emptynoteslayout))
        // The Play Core stand-in reports no update: nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun emptyStateWhenNoNoteIsOutsideTheTrash() {
        // The table is not empty, but its only note is in the trash, so home counts it as having
        // no notes.
        Notes.add("binned", trashed = true)
        val activity = launchHome()
        assertTrue(Notes.shown(activity, R.id.emptynoteslayout))
        assertTrue(Notes.shown(activity, R.id.no_notes))
        assertFalse(Notes.shown(activity, home))
    }

    @Test
    fun tapOpensTheNoteInTheEditor() {
        // A second note makes the tap pick its row by title rather than hit the only row.
        Notes.add("other")
        val id = Notes.add("shopping", "milk")
        val activity = launchHome()
        Notes.tap(activity, home, "shopping")
        assertEquals("noteFragment", AppDriver.destination(activity))
        // A stored note opens read-only: noteID is its row id and editMode is false.
        assertEquals(id, args(activity).getInt("noteID"))
        assertFalse(args(activity).getBoolean("editMode"))
    }

    @Test
    fun longPressSelectsAndSelectAllTogglesWithTheCount() {
        listOf("a", "b", "c").forEach { Notes.add(it) }
        val activity = launchHome()
        // A long press enters select mode with that note counted as one.
        Notes.longPress(activity, home, "a")
        assertTrue(HomeFragment.isSelectMode)
        assertTrue(Notes.shown(activity, R.id.select_mode_background))
        assertEquals("1", Notes.text(activity, R.id.home_selected))
        // In select mode a tap toggles selection instead of opening the note, so the destination
        // stays home.
        Notes.tap(activity, home, "b")
        assertEquals("2", Notes.text(activity, R.id.home_selected))
        assertEquals("nav_home", AppDriver.destination(activity))

        // Select all counts all three notes, and the same button now reads unselect all.
        AppDriver.click(activity, R.id.home_selectall)
        assertEquals("3", Notes.text(activity, R.id.home_selected))
        assertEquals(activity.getString(R.string.unselect_all), Notes.text(activity, R.id.home_selectall))

        // Pressing it again clears the selection; at zero selected, select mode ends and its bar
        // hides.
        AppDriver.click(activity, R.id.home_selectall)
        assertEquals("0", Notes.text(activity, R.id.home_selected))
        assertFalse(HomeFragment.isSelectMode)
        assertFalse(Notes.shown(activity, R.id.select_mode_background))
    }

    @Test
    fun deleteSelectedMovesThemToTrashAndCancelsTheirReminders() {
        val doomed = Notes.add("doomed")
        val kept = Notes.add("kept")
        val context = AppDriver.context
        val alarms = context.getSystemService(AlarmManager::class.java)
        // The request code is the note id, so this alarm belongs to doomed alone and kept has
        // none.
        val reminder = PendingIntent.getBroadcast(context, doomed, Intent(context, MyBroadcastReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Set one hour (3,600,000 ms) ahead, so it is still pending when the delete should cancel
        // it.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 3_600_000, reminder)
        val activity = launchHome()

        Notes.longPress(activity, home, "doomed")
        AppDriver.click(activity, R.id.home_delete)
        // Delete asks first; after confirming, the change lands asynchronously, hence the two
        // waits.
        Notes.confirmDialog()
        Notes.waitUntil("the note in the trash") { Notes.get(doomed)?.trashFlag == true }
        Notes.waitUntil("the list without it") { Notes.titles(activity, home) == listOf("kept") }
        // Only the selected note moves; kept stays out of the trash.
        assertFalse(Notes.get(kept)!!.trashFlag)
        // No scheduled alarms remain, so the reminder went with the note.
        assertTrue(shadowOf(alarms).scheduledAlarms.isEmpty())
        assertFalse(HomeFragment.isSelectMode)
    }

    @Test
    fun deleteWithTheTrashOffRemovesTheRows() {
        // With trashenabled false, delete removes the row instead of setting its trash flag.
        AppDriver.prefs().edit().putBoolean("trashenabled", false).apply()
        val id = Notes.add("list", checklist = listOf("tea"))
        val activity = launchHome()
        Notes.longPress(activity, home, "list")
        AppDriver.click(activity, R.id.home_delete)
        Notes.confirmDialog()
        Notes.waitUntil("the row deleted") { Notes.get(id) == null }
        // Its checklist rows are gone as well, not left behind for a missing note.
        assertTrue(Notes.io { Notes.dao().getChecklists(id) }.isEmpty())
    }

    @Test
    fun searchFiltersByTextAndHighlightsTheMatch() {
        // The query is lower case and the text has Milk, so the search must match regardless of
        // case.
        Notes.add("Shopping", "buy Milk and eggs")
        // Holiday has colour 5, so its card carries a tint while Shopping's has none.
        Notes.add("Holiday", "book hotel", color = 5)
        val activity = launchHome()
        // The card is the row view's parent; its background tint holds the note's colour.
        val cardOf = { title: String -> Notes.row(activity, home, title).parent as View }
        assertTrue(cardOf("Holiday").backgroundTintList != null)
        AppDriver.click(activity, R.id.open_search)
        assertTrue(HomeFragment.isSearching)
        assertTrue(Notes.shown(activity, R.id.search_layout))
        assertTrue(Notes.shown(activity, R.id.filter_search_layout))

        // Setting the text directly fires the search; idling lets the filtered list bind.
        activity.findViewById<TextView>(R.id.searchnote).text = "milk"
        AppDriver.idle()
        assertEquals(listOf("Shopping"), Notes.titles(activity, home))
        // Once a query is typed, the filter chips hide.
        assertFalse(Notes.shown(activity, R.id.filter_search_layout))
        val note = Notes.row(activity, home, "Shopping").findViewById<TextView>(R.id.noteitem_note).text as Spanned
        // Exactly one red span marks the match, and it covers the note's own text, Milk, not the
        // query.
        val span = note.getSpans(0, note.length, ForegroundColorSpan::class.java).single()
        assertEquals(Color.RED, span.foregroundColor)
        assertEquals("Milk", note.subSequence(note.getSpanStart(span), note.getSpanEnd(span)).toString())
        // The colourless note now shown in the row that held the coloured one keeps no tint of it.
        assertNull(cardOf("Shopping").backgroundTintList)
    }

    @Test
    fun filtersByEachColourAndByImagesAudioAndChecklist() {
        // The ten colour chips in order, so chip n pairs with the note of colour n.
        val colourFilters = listOf(R.id.search_color1, R.id.search_color2, R.id.search_color3, R.id.search_color4,
            R.id.search_color5, R.id.search_color6, R.id.search_color7, R.id.search_color8, R.id.search_color9,
            R.id.search_color10)
        (1..10).forEach { Notes.add("colour $it", color = it) }
        Notes.add("picture", image = true)
        Notes.add("voice", audio = true)
        Notes.add("todo", checklist = listOf("tea"))
        val activity = launchHome()
        AppDriver.click(activity, R.id.open_search)
        // Each filter is paired with the single title it should leave: colour n with colour n,
        // then images, audio and checklist with their one note each.
        val filters = colourFilters.mapIndexed { i, id -> id to "colour ${i + 1}" } +
            listOf(R.id.search_images to "picture", R.id.search_audios to "voice", R.id.search_checklist to "todo")
        for ((filter, expected) in filters) {
            // Each round first taps the search box and checks that the chips are shown before
            // picking the next filter.
            AppDriver.click(activity, R.id.searchnote)
            assertTrue(Notes.shown(activity, R.id.filter_search_layout))
            AppDriver.click(activity, filter)
            // The chip's resource entry name is the assert message, so a failure names the filter.
            assertEquals(activity.resources.getResourceEntryName(filter), listOf(expected), Notes.titles(activity, home))
        }
    }

    @Test
    fun newNoteMenuOpensTheEditorInEachModeAndSketchOpensTheSketchScreen() {
        val activity = launchHome()
        val fabs = activity.findViewById<ExpandableFabLayout>(R.id.fab_layout)
        // Each option with the argument flag it must set; the blank note sets none of the three.
        val options = listOf(R.id.fab_blank to "", R.id.fab_checklist to "checklistClicked",
            R.id.fab_image to "imageClicked", R.id.fab_audio to "audioClicked")
        for ((option, flag) in options) {
            AppDriver.click(activity, R.id.expandable_fab)
            // The main button opens the menu, and choosing an option closes it again.
            assertTrue(fabs.isOpen)
            AppDriver.click(activity, option)
            assertFalse(fabs.isOpen)
            // Idles 400 ms before reading the destination, so the navigation has happened.
            AppDriver.idle(400)
            assertEquals("noteFragment", AppDriver.destination(activity))
            // noteID -1 with editMode true is the new-note case, as opposed to a tapped stored
            // note.
            assertEquals(-1, args(activity).getInt("noteID"))
            assertTrue(args(activity).getBoolean("editMode"))
            for (key in listOf("checklistClicked", "imageClicked", "audioClicked")) {
                // Exactly the option's own flag is true; the other two are false.
                assertEquals(key, key == flag, args(activity).getBoolean(key))
            }
            // Pops back to home, so the next round starts from the menu.
            AppDriver.nav(activity).popBackStack()
            AppDriver.idle()
        }
        AppDriver.click(activity, R.id.expandable_fab)
        // fab_sketck goes to the sketch screen instead, with fromOutside and newSketch both set.
        AppDriver.click(activity, R.id.fab_sketck)
        AppDriver.idle(400)
        assertEquals("sketchFragment", AppDriver.destination(activity))
        assertTrue(args(activity).getBoolean("fromOutside"))
        assertTrue(args(activity).getBoolean("newSketch"))
    }

    @Test
    fun backLeavesSelectModeThenSearchThenClosesTheMenuThenShowsTheExitPopupAndBackAgainLeaves() {
        Notes.add("a")
        Notes.add("b")
        val activity = launchHome()
        Notes.longPress(activity, home, "a")
        // The first back only leaves select mode; home stays.
        Notes.back(activity)
        assertFalse(HomeFragment.isSelectMode)
        assertFalse(Notes.shown(activity, R.id.select_mode_background))

        AppDriver.click(activity, R.id.open_search)
        // Search narrows the list to b; back then closes search and brings both notes back, newest
        // first.
        activity.findViewById<TextView>(R.id.searchnote).text = "b"
        AppDriver.idle()
        Notes.back(activity)
        assertFalse(HomeFragment.isSearching)
        assertFalse(Notes.shown(activity, R.id.search_layout))
        assertEquals(listOf("b", "a"), Notes.titles(activity, home))

        AppDriver.click(activity, R.id.expandable_fab)
        // With the menu open, back only closes the menu.
        Notes.back(activity)
        assertFalse(activity.findViewById<ExpandableFabLayout>(R.id.fab_layout).isOpen)

        // With nothing left to close, back shows a popup and stays on home.
        Notes.back(activity)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("nav_home", AppDriver.destination(activity))
        // After 2.5 s the popup has hidden itself and the activity still runs.
        AppDriver.idle(2500)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)

        // Another back shows a dialog again; back on that dialog runs its listener.
        Notes.back(activity)
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice.isShowing)
        // The listener ends the process with System.exit, refused here for this test's JVM.
        val previous = System.getSecurityManager()
        // Every permission is allowed, so that only the exit is refused, by throwing.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            notice.onBackPressed()
            AppDriver.idle()
        } finally {
            // Restored in finally, so later tests get the JVM's usual manager even if the press
            // throws.
            System.setSecurityManager(previous)
        }
        // After back on the dialog, the activity is finishing.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun premiumButtonOpensPremiumActivity() {
        val activity = launchHome()
        AppDriver.click(activity, R.id.premium_button)
        // The next started activity's class shows that the button launched PremiumActivity.
        assertEquals(PremiumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun premiumUserHasNoPremiumButton() {
        // The purchase is registered before launch, so premium is already known when home lays
        // out.
        BillingClient.addTestPurchase("fullproduct")
        val activity = launchHome()
        assertTrue(BillingManager.premium)
        assertFalse(Notes.shown(activity, R.id.premium_button))
    }

    @Test
    fun onReturnReloadsWhenAskedAndOpensTheDuplicatedNote() {
        val older = Notes.add("older")
        Notes.add("newer")
        // Launched through a controller rather than launchHome, so the test can pause and resume
        // it; the start button passes the splash by hand.
        val controller = AppDriver.launch()
        val activity = controller.get()
        AppDriver.click(activity, R.id.start)
        AppDriver.idle(1000)
        // The default order is newest first.
        Notes.waitUntil("the list newest first") { Notes.titles(activity, home) == listOf("newer", "older") }

        // addtobottom switches to oldest first, but home rereads only because shouldLoadNotes is
        // set.
        AppDriver.prefs().edit().putBoolean("addtobottom", true).apply()
        HomeFragment.shouldLoadNotes = true
        // Pause then resume is what makes home check the flag; after the reload the flag reads
        // false.
        controller.pause().resume()
        Notes.waitUntil("the list reloaded oldest first") { Notes.titles(activity, home) == listOf("older", "newer") }
        assertFalse(HomeFragment.shouldLoadNotes)

        // A pending id makes the next resume open that note and set the id back to -1.
        HomeFragment.pendingNoteId = older
        controller.pause().resume()
        AppDriver.idle()
        assertEquals("noteFragment", AppDriver.destination(activity))
        assertEquals(older, args(activity).getInt("noteID"))
        assertEquals(-1, HomeFragment.pendingNoteId)
    }

    @Test
    fun widgetAndReminderExtrasOpenThatNoteOrStartThatNewNote() {
        val id = Notes.add("remind me")
        // Each launch extra with what it should set: both id extras give noteID, each widget flag
        // picks one mode, and widget_sketch opens the sketch screen.
        val cases = listOf(
            "widget_note_id" to "noteID", "alarmId" to "noteID", "widget_blank" to "", "widget_checklist" to "checklistClicked",
            "widget_gallery" to "imageClicked", "widget_audio" to "audioClicked", "widget_sketch" to "newSketch"
        )
        for ((extra, flag) in cases) {
            val intent = Intent(AppDriver.context, MainActivity::class.java)
            // Id extras carry the note's id; all others are the boolean true.
            if (flag == "noteID") intent.putExtra(extra, id) else intent.putExtra(extra, true)
            // A new activity per case, each with its own intent.
            val controller = AppDriver.launch(intent)
            val activity = controller.get()
            AppDriver.click(activity, R.id.start)
            AppDriver.idle(1000)
            val args = args(activity)
            when (flag) {
                "noteID" -> assertEquals(extra, id, args.getInt("noteID"))
                "newSketch" -> {
                    assertEquals("sketchFragment", AppDriver.destination(activity))
                    assertTrue(args.getBoolean("newSketch"))
                }
                else -> {
                    assertEquals(extra, -1, args.getInt("noteID"))
                    for (key in listOf("checklistClicked", "imageClicked", "audioClicked")) {
                        assertEquals("$extra $key", key == flag, args.getBoolean(key))
                    }
                }
            }
            // Every case except the sketch ends on the editor.
            if (flag != "newSketch") assertEquals(extra, "noteFragment", AppDriver.destination(activity))
            // Torn down, so the next case starts with a fresh activity.
            controller.pause().stop().destroy()
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshotOfHomeWithColouredNotesAndTheMenuOpen() {
        // Coloured notes with one pinned and one checklist, so the picture shows tints, pin order
        // and a checklist preview.
        Notes.add("Groceries", "milk, eggs, bread", color = 3)
        Notes.add("Ideas", "a notes app with colours", color = 7, pinned = true)
        Notes.add("Trip", "pack the tent", color = 5)
        Notes.add("Todo", checklist = listOf("call mum", "pay rent"), color = 9)
        val activity = launchHome()
        AppDriver.click(activity, R.id.expandable_fab)
        AppDriver.idle()
        val root = activity.window.decorView
        // Sized to the decor view, which must be laid out already; createBitmap throws on a width
        // or height of zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Written under target for inspection; the only assertion is the order, with pinned Ideas
        // first and the rest newest first.
        val png = File("target/home.png")
        png.parentFile.mkdirs()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertEquals(listOf("Ideas", "Todo", "Trip", "Groceries"), Notes.titles(activity, home))
    }
}
