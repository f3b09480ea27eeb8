/*
 * Tests both home-screen widgets without a launcher: widgets are created through the shadow
 * AppWidgetManager, and the configuration activity is started with the widget's id. The list is
 * read by building the RemoteViewsService's factory and inflating each RemoteViews it returns. The
 * widgetnoteid preference decides what the list holds: -1 for all notes, -2 for pinned notes, or a
 * note's id for that note and its checklist rows. Taps are followed by rebuilding the intent the
 * launcher would start, the template plus the item's fill-in, and launching MainActivity with it.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.XmlResourceParser
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.dorretec.photonotes.voicenotes.checklist.ui.widgetTutorial.WidgetTutorialFragment
import com.dorretec.photonotes.voicenotes.checklist.widget.MyWidgetRemoteViewsService
import com.dorretec.photonotes.voicenotes.checklist.widget.NoteShortcutAppWidget
import com.dorretec.photonotes.voicenotes.checklist.widget.NotesAppWidget
import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity
import entity.ChecklistEntry
import entity.NoteEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.xmlpull.v1.XmlPullParser

/**
 * The two home-screen widgets (added through Robolectric's AppWidgetManager shadow): the notes
 * widget's configuration, its list items and their taps, its heading, its refresh; the shortcut
 * widget's five buttons; and the widget tutorial opened from the drawer.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetTest {

    /**
     * Getters, so each use reads the current context and AppWidgetManager instead of ones captured
     * when the test instance was built.
     */
    private val ctx get() = AppDriver.context
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(ctx))

    @After
    fun reset() = Notes.reset()

    private fun <T> io(block: suspend () -> T): T = Notes.io(block)

    /** Stores a note; checklist rows are followed by the editor's add-more row, which is not stored. */
    private fun addNote(title: String, pinned: Boolean = false, trashed: Boolean = false,
                        rows: List<ChecklistEntry>? = null): Int = io {
        // Returns the new note's id; because of rows.orEmpty(), a note without rows is still
        // stored with the add-more row.
        Notes.dao().insertNoteData(
            NoteEntity(0, title, "body of $title", pinned, 3, false, false, rows != null, false, trashed),
            arrayListOf(), arrayListOf(),
            ArrayList(rows.orEmpty() + ChecklistEntry("thisIsMyAddMoreCheck", false)), null)
    }

    private fun buyPremium() {
        // Sets both the billing test purchase and the premium preference; commit writes the
        // preference at once, before any screen reads it.
        BillingClient.addTestPurchase("fullproduct")
        AppDriver.prefs().edit().putBoolean("premium", true).commit()
    }

    private fun waitUntil(check: () -> Boolean) = Notes.settle(done = check)

    /** The notes widget's configuration screen, as the launcher starts it for widget [id]. */
    private fun configure(id: Int): WidgetConfigurationActivity =
        Robolectric.buildActivity(WidgetConfigurationActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)).setup().get()

    private fun assertConfirmed(activity: Activity, id: Int, widgetNoteId: Int) {
        // Confirming stores the widget's choice in widgetnoteid and answers RESULT_OK with the
        // same widget id before finishing, as AppWidgetManager's configuration contract requires.
        assertEquals(widgetNoteId, AppDriver.prefs().getInt("widgetnoteid", 0))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(id, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0))
        assertTrue(activity.isFinishing)
    }

    /** The list factory the widget's RemoteViewsService hands the launcher, filled from the database. */
    private fun listFactory(id: Int, count: Int): RemoteViewsService.RemoteViewsFactory {
        // onCreate starts the factory loading; count is polled until it reaches the expected size,
        // and the assert fails with the actual count if it never does.
        val service = Robolectric.setupService(MyWidgetRemoteViewsService::class.java)
        // The widget id travels in the intent's data URI.
        val factory = service.onGetViewFactory(
            Intent(ctx, MyWidgetRemoteViewsService::class.java).setData(Uri.parse("1://widget/id/$id")))
        factory.onCreate()
        waitUntil { factory.count == count }
        assertEquals(count, factory.count)
        return factory
    }

    /**
     * getViewAt gives RemoteViews, which apply inflates into a real view so its text and
     * visibility can be read.
     */
    private fun item(factory: RemoteViewsService.RemoteViewsFactory, i: Int): View =
        factory.getViewAt(i)!!.apply(ctx, FrameLayout(ctx))

    /**
     * Returns null for a hidden view, which is how title items and checklist row items are told
     * apart.
     */
    private fun text(view: View, id: Int): String? =
        view.findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    /** The fill-in intent a list item carries (setOnClickFillInIntent on its root). */
    private fun fillIn(views: RemoteViews): Intent {
        // RemoteViews keeps its actions in a private list, read here by reflection; the click
        // response action holds the fill-in intent set on the item.
        val actions = ReflectionHelpers.getField<List<Any>>(views, "mActions")
        val click = actions.first { it.javaClass.simpleName == "SetOnClickResponse" }
        return ReflectionHelpers.getField(ReflectionHelpers.getField<Any>(click, "mResponse"), "mFillIntent")
    }

    /** What a tap on a list item starts: the widget's click template filled in by the item. */
    private fun tapItem(widgetId: Int, views: RemoteViews): Intent {
        val list = widgets.getViewFor(widgetId).findViewById<View>(R.id.widget_recyclerview)
        // The list view's tag holds the PendingIntent template set on it; a copy is taken, so the
        // stored intent is not changed.
        val template = Intent(shadowOf(list.tag as PendingIntent).savedIntent)
        // Intent.fillIn with no flags copies only the fields the template lacks and merges the
        // extras, so the item's note id joins the template's target.
        template.fillIn(fillIn(views), 0)
        return template
    }

    /**
     * Takes the next recorded activity start and removes it, so each call sees a new one.
     */
    private fun nextStarted(): Intent = shadowOf(ctx as Application).nextStartedActivity

    private fun args(activity: MainActivity) = AppDriver.current(activity).requireArguments()

    @Test
    fun widgetsAreDeclaredWithTheirInfoAndListService() {
        val pm = ctx.packageManager
        val ns = "http://schemas.android.com/apk/res/android"
        fun info(provider: Class<*>): XmlResourceParser {
            // Each provider's meta-data points to its widget info XML; the parser is moved to the
            // first start tag, the root element, whose attributes are then checked.
            val receiver = pm.getReceiverInfo(ComponentName(ctx, provider), PackageManager.GET_META_DATA)
            return ctx.resources.getXml(receiver.metaData.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER))
                .apply { while (next() != XmlPullParser.START_TAG) continue }
        }
        val notes = info(NotesAppWidget::class.java)
        assertEquals(R.layout.notes_app_widget, notes.getAttributeResourceValue(ns, "initialLayout", 0))
        assertEquals(WidgetConfigurationActivity::class.java.name, notes.getAttributeValue(ns, "configure"))
        assertEquals(R.layout.note_shoutcut_app_widget,
            info(NoteShortcutAppWidget::class.java).getAttributeResourceValue(ns, "initialLayout", 0))
        val service = pm.getServiceInfo(ComponentName(ctx, MyWidgetRemoteViewsService::class.java), 0)
        // The list service must require BIND_REMOTEVIEWS, the permission the system holds when it
        // binds RemoteViews services.
        assertEquals(android.Manifest.permission.BIND_REMOTEVIEWS, service.permission)
    }

    @Test
    fun notesWidgetForAllNotesListsThemAndATapOpensTheNote() {
        val plain = addNote("plain")
        val pinned = addNote("pinned", pinned = true)
        addNote("list", rows = listOf(ChecklistEntry("milk", false)))
        addNote("thrown", trashed = true)
        val id = widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget)

        val config = configure(id)
        config.findViewById<View>(R.id.configure_allnotes).performClick()
        // All notes is stored as -1.
        assertConfirmed(config, id, -1)

        // Checklist notes and trashed notes stay out of the list.
        val factory = listFactory(id, 2)
        // Keyed by title, since the order of the list is not asserted; each title maps to its
        // RemoteViews for the fill-in checks.
        val items = (0 until 2).associate { text(item(factory, it), R.id.widget_title) to factory.getViewAt(it)!! }
        assertEquals(setOf("plain", "pinned"), items.keys)
        assertEquals("body of plain", text(item(factory, (0 until 2).first { text(item(factory, it), R.id.widget_title) == "plain" }), R.id.widget_note))
        // The pinned item's fill-in carries its own id as widget_note_id.
        assertEquals(pinned, fillIn(items["pinned"]!!).getIntExtra("widget_note_id", 0))

        val tap = tapItem(id, items["plain"]!!)
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        val activity = AppDriver.launchPastSplash(tap)
        assertEquals("noteFragment", AppDriver.destination(activity))
        // The tap opens the plain note in the editor with editMode false.
        assertEquals(plain, args(activity).getInt("noteID"))
        assertFalse(args(activity).getBoolean("editMode"))
    }

    @Test
    fun pinnedAndChosenNoteWidgetsAskForPremium() {
        val config = configure(widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget))
        config.findViewById<View>(R.id.configure_pinnednotes).performClick()
        // Without premium, both choices start PremiumActivity instead of confirming;
        // nextStartedActivity takes each start in turn.
        assertEquals(PremiumActivity::class.java.name, shadowOf(config).nextStartedActivity.component!!.className)
        config.findViewById<View>(R.id.configure_selectnotes).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(config).nextStartedActivity.component!!.className)

        // Nothing is confirmed: the result stays cancelled, the activity stays open on the type
        // choice, and widgetnoteid is never written.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(config).resultCode)
        assertFalse(config.isFinishing)
        assertFalse(AppDriver.prefs().contains("widgetnoteid"))
        assertEquals(View.VISIBLE, config.findViewById<View>(R.id.configure_types_selection).visibility)
    }

    @Test
    fun premiumPinnedWidgetListsOnlyPinnedNotes() {
        buyPremium()
        addNote("plain")
        addNote("pinned", pinned = true)
        addNote("pinned list", pinned = true, rows = listOf(ChecklistEntry("milk", false)))
        val id = widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget)

        val config = configure(id)
        config.findViewById<View>(R.id.configure_pinnednotes).performClick()
        // Pinned notes are stored as -2; the pinned checklist note is left out, so the list holds
        // one note.
        assertConfirmed(config, id, -2)

        val factory = listFactory(id, 1)
        assertEquals("pinned", text(item(factory, 0), R.id.widget_title))
    }

    @Test
    fun premiumChosenNoteWidgetShowsTheNoteWithItsChecklistRows() {
        buyPremium()
        addNote("other")
        val chosen = addNote("shopping", rows = listOf(ChecklistEntry("milk", false), ChecklistEntry("eggs", true)))
        val id = widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget)

        val config = configure(id)
        config.findViewById<View>(R.id.configure_selectnotes).performClick()
        // The custom choice hides the type buttons and shows a picker listing both stored notes.
        assertEquals(View.GONE, config.findViewById<View>(R.id.configure_types_selection).visibility)
        assertEquals(View.VISIBLE, config.findViewById<View>(R.id.configure_custom_selection).visibility)
        val picker = config.findViewById<RecyclerView>(R.id.configure_notesrv)
        waitUntil { picker.childCount == 2 }
        // The adapter position is looked up in the activity's noteList, so the test does not
        // depend on the picker's order.
        val position = config.noteList.indexOfFirst { it.noteId == chosen }
        picker.findViewHolderForAdapterPosition(position)!!.itemView
            .findViewById<View>(R.id.noteparentlayout).performClick()
        AppDriver.idle()
        assertConfirmed(config, id, chosen)

        // The note, then one row per checklist entry, each with its checkbox state as an icon.
        val factory = listFactory(id, 3)
        assertEquals("shopping", text(item(factory, 0), R.id.widget_title))
        val rows = (1..2).map { item(factory, it).findViewById<TextView>(R.id.widget_note) }
        assertEquals(listOf("milk", "eggs"), rows.map { it.text.toString() })
        assertEquals(listOf(R.drawable.checkbox_uncheck_small, R.drawable.checkbox__check),
            rows.map { shadowOf(it.compoundDrawablesRelative[0]).createdFromResId })
        // Row items hide the title view.
        assertNull(text(item(factory, 1), R.id.widget_title))
        // Row items carry the note's id too, so tapping a row opens the same note.
        assertEquals(chosen, fillIn(factory.getViewAt(2)!!).getIntExtra("widget_note_id", 0))
    }

    /** What the list shows: each note's title, and each checklist row's text after its box, [x] or [ ]. */
    private fun shown(factory: RemoteViewsService.RemoteViewsFactory): List<String> = (0 until factory.count).map {
        val view = item(factory, it)
        // A visible title makes the item a note; otherwise it is a row, written as [x] text when
        // its box icon is the checked one, or as [ ] milk when not.
        text(view, R.id.widget_title) ?: view.findViewById<TextView>(R.id.widget_note).let { row ->
            val box = shadowOf(row.compoundDrawablesRelative[0]).createdFromResId
            (if (box == R.drawable.checkbox__check) "[x] " else "[ ] ") + row.text
        }
    }

    /** A notes widget showing the stored checklist note [title] with [rows]: the note's id and the widget's id. */
    private fun chosenNoteWidget(title: String, rows: List<ChecklistEntry>): Pair<Int, Int> {
        val chosen = addNote(title, rows = rows)
        // Writes widgetnoteid directly instead of going through configuration; commit makes it
        // visible before the list's factory reads it.
        AppDriver.prefs().edit().putInt("widgetnoteid", chosen).commit()
        return chosen to widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget)
    }

    private fun tick(note: Int, text: String) = io {
        // Finds the stored row by its text and saves it again under the same id, this time
        // checked.
        val row = Notes.dao().getChecklists(note).first { it.text == text }
        Notes.dao().saveItem(ChecklistEntry(row.id, text, true, note))
    }

    /** Saves the note as the editor does: its row and all its checklist rows rewritten. */
    private fun save(note: Int, title: String, rows: List<ChecklistEntry>) = io {
        // Rewrites the note and all its rows as the editor's save does, with the add-more row
        // appended.
        Notes.dao().updateNote(note, title, "body of $title", false, 3, false, false, true, false, false,
            arrayListOf(), arrayListOf(), ArrayList(rows + ChecklistEntry("thisIsMyAddMoreCheck", false)), null)
    }

    @Test
    fun chosenNoteWidgetFollowsItsRowsAndEditsWithoutRepeatingThem() {
        val (chosen, id) = chosenNoteWidget("shopping", listOf(ChecklistEntry("milk", false), ChecklistEntry("eggs", true)))
        val factory = listFactory(id, 3)
        assertEquals(listOf("shopping", "[ ] milk", "[x] eggs"), shown(factory))

        tick(chosen, "milk")
        // A tick alone must reach the open list without the factory being recreated.
        Notes.assertSoon("a ticked row", listOf("shopping", "[x] milk", "[x] eggs")) { shown(factory) }
        save(chosen, "groceries", listOf(ChecklistEntry("bread", false), ChecklistEntry("eggs", true)))
        // After the save, each row is shown once: bread added, milk gone, eggs not doubled, so
        // three items and not the five that old and new rows together would give.
        Notes.assertSoon("the saved note", listOf("groceries", "[ ] bread", "[x] eggs")) { shown(factory) }
    }

    @Test
    fun destroyedListFactoryStopsFollowingTheNote() {
        val (chosen, id) = chosenNoteWidget("shopping", listOf(ChecklistEntry("milk", false)))
        // Two factories for the same widget; only the second stays alive.
        val destroyed = listFactory(id, 2)
        val live = listFactory(id, 2)
        destroyed.onDestroy()

        // A ticked row reaches the rows' collection only, a saved note the note's too.
        tick(chosen, "milk")
        Notes.assertSoon("a ticked row", listOf("shopping", "[x] milk")) { shown(live) }
        // settle gives the destroyed factory a chance to refill, and its count must still be 0
        // afterwards.
        Notes.settle(2) { destroyed.count > 0 }
        assertEquals(0, destroyed.count)
        save(chosen, "groceries", listOf(ChecklistEntry("milk", true)))
        Notes.assertSoon("the saved note", listOf("groceries", "[x] milk")) { shown(live) }
        Notes.settle(2) { destroyed.count > 0 }
        assertEquals(0, destroyed.count)
    }

    @Test
    fun widgetListFollowsNoteChanges() {
        addNote("first")
        val id = widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget)
        val factory = listFactory(id, 1)
        // Clears earlier broadcasts, so the check below sees only those sent after the second note
        // is added.
        shadowOf(ctx as Application).clearBroadcastIntents()

        addNote("second")
        waitUntil { factory.count == 2 }
        assertEquals(2, factory.count)
        // The list asks every notes widget to reload.
        assertTrue(shadowOf(ctx as Application).broadcastIntents.any {
            it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE &&
                it.component == ComponentName(ctx, NotesAppWidget::class.java)
        })
    }

    @Test
    fun notesWidgetHeadingStartsANewNote() {
        val id = widgets.createWidget(NotesAppWidget::class.java, R.layout.notes_app_widget)
        widgets.getViewFor(id).findViewById<View>(R.id.widget_heading).performClick()
        AppDriver.idle()

        val started = nextStarted()
        // The heading starts MainActivity with widget_blank, which opens a new note (noteID -1) in
        // edit mode.
        assertTrue(started.getBooleanExtra("widget_blank", false))
        val activity = AppDriver.launchPastSplash(started)
        assertEquals("noteFragment", AppDriver.destination(activity))
        assertEquals(-1, args(activity).getInt("noteID"))
        assertTrue(args(activity).getBoolean("editMode"))
    }

    @Test
    fun shortcutWidgetButtonsStartTheirNewNotes() {
        val id = widgets.createWidget(NoteShortcutAppWidget::class.java, R.layout.note_shoutcut_app_widget)
        // button -> the extra MainActivity gets -> where it leads (destination, the flag set in its arguments)
        val buttons = listOf(
            Triple(R.id.widget_blank, "widget_blank", "noteFragment" to null),
            Triple(R.id.widget_checklist, "widget_checklist", "noteFragment" to "checklistClicked"),
            Triple(R.id.widget_gallery, "widget_gallery", "noteFragment" to "imageClicked"),
            Triple(R.id.widget_audio, "widget_audio", "noteFragment" to "audioClicked"),
            Triple(R.id.widget_sketch, "widget_sketch", "sketchFragment" to "newSketch"))
        for ((button, extra, screen) in buttons) {
            widgets.getViewFor(id).findViewById<View>(button).performClick()
            AppDriver.idle()
            val started = nextStarted()
            assertEquals(extra, MainActivity::class.java.name, started.component!!.className)
            assertTrue(extra, started.getBooleanExtra(extra, false))
            // Widgets start activities from outside any activity, so FLAG_ACTIVITY_NEW_TASK must
            // be set.
            assertTrue(extra, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

            val activity = AppDriver.launchPastSplash(started)
            assertEquals(extra, screen.first, AppDriver.destination(activity))
            // Of the four flags, only the one for this button may be true, and the blank note sets
            // none.
            val flags = listOf("checklistClicked", "imageClicked", "audioClicked", "newSketch")
                .filter { args(activity).getBoolean(it) }
            assertEquals(extra, listOfNotNull(screen.second), flags)
            // noteID -1 is checked only for the note editor; the sketch screen is not checked for
            // it.
            if (screen.first == "noteFragment") assertEquals(extra, -1, args(activity).getInt("noteID"))
        }
    }

    private fun openTutorial(): Pair<MainActivity, WidgetTutorialFragment> {
        val activity = AppDriver.launchPastSplash()
        AppDriver.click(activity, R.id.widgets)
        assertEquals("widgetTutorialFragment", AppDriver.destination(activity))
        // The drawer's widgets item must open the tutorial at once, without idling.
        return activity to AppDriver.current(activity) as WidgetTutorialFragment
    }

    @Test
    fun widgetTutorialStepsThroughFourPagesAndDoneReturnsHome() {
        val (activity, fragment) = openTutorial()
        val b = fragment.binding
        val dots = listOf(b.dotStep1, b.dotStep2, b.dotStep3, b.dotStep4)
        val titles = listOf(R.string.step1, R.string.step2, R.string.step3, R.string.step4)
        // Checks one page's state: the pager's item, the step title, exactly one selected dot, no
        // previous button on the first page, and done instead of next on the last.
        fun assertPage(page: Int) {
            assertEquals(page, b.viewPager.currentItem)
            assertEquals(activity.getString(titles[page]), b.textStepTitle.text.toString())
            assertEquals(dots.indices.map { it == page }, dots.map { it.isSelected })
            assertEquals(if (page == 0) View.GONE else View.VISIBLE, b.buttonPrevious.visibility)
            assertEquals(activity.getString(if (page == 3) R.string.done else R.string.next), b.buttonNext.text.toString())
        }
        assertEquals(4, b.viewPager.adapter!!.count)
        assertPage(0)
        AppDriver.click(activity, R.id.naxt)
        assertPage(1)
        AppDriver.click(activity, R.id.previous)
        assertPage(0)
        // From page 0, three presses of next reach page 3, the last one.
        repeat(3) { AppDriver.click(activity, R.id.naxt) }
        assertPage(3)
        assertEquals(activity.getString(R.string.step4des), b.textStepDescription.text.toString())

        // Next on the last page, now labelled done, returns home.
        AppDriver.click(activity, R.id.naxt)
        assertEquals("nav_home", AppDriver.destination(activity))
    }

    @Test
    fun backLeavesTheWidgetTutorial() {
        val (activity, _) = openTutorial()
        // Back from page 1 leaves the tutorial for home instead of going back a page.
        AppDriver.click(activity, R.id.naxt)
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle()
        assertEquals("nav_home", AppDriver.destination(activity))
    }
}
