/*
 * Test helpers that run the whole app under Robolectric on a paused main looper, where time moves
 * only when idle advances it. AppDriver starts MainActivity, clicks views by id and reads the
 * navigation state. Notes seeds the database through the DAO, finds list rows and waits for work
 * done on IO threads by polling in real time. Notes.reset clears static fields the screens keep,
 * which would otherwise carry over from one test to the next in the same JVM.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlinx.coroutines.flow.first

/**
 * Drives the app as a user would under Robolectric: sets the Play Store as installer (the splash
 * screen's install check stays in force), starts MainActivity through MyApplication, presses the
 * splash screen's Start button, and reads where the navigation went.
 */
object AppDriver {

    /**
     * Read anew on each access, so it follows the application Robolectric creates for the current
     * test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * The private shared preferences file named after the package.
     */
    fun prefs() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    fun installFromPlayStore() {
        // Registers the store package as the installer of the app's own package.
        context.packageManager.setInstallerPackageName(context.packageName, "com.android.vending")
    }

    /** Starts MainActivity (with [intent] extras, if any) and waits on the splash screen. */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        // Done before the activity is built, so the installer is already recorded on the first
        // start.
        installFromPlayStore()
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        // setup takes the activity through create, start, post-create, resume and becoming
        // visible.
        controller.setup()
        // Gives the splash screen's posted work 600 ms of looper time.
        idle(600)
        return controller
    }

    /** Starts the app and presses Start on the splash screen; on home, waits for its first load (read on an IO thread). */
    fun launchPastSplash(intent: Intent? = null): MainActivity {
        val activity = launch(intent).get()
        click(activity, R.id.start)
        idle(1000)
        // Only home loads notes on arrival; for other destinations the activity is returned
        // without waiting.
        if (destination(activity) == "nav_home") {
            // The loading indicator going away marks the first load as done; after 20 s of waiting
            // the test fails.
            Notes.waitUntil("home's notes loaded") { !Notes.shown(activity, R.id.loading_notes) }
            idle()
        }
        return activity
    }

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then; the
     * default is 500 ms.
     */
    fun idle(millis: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    fun nav(activity: MainActivity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    /**
     * Gives a resource entry name such as "nav_home", and throws if the controller has no current
     * destination yet.
     */
    fun destination(activity: MainActivity): String =
        activity.resources.getResourceEntryName(nav(activity).currentDestination!!.id)

    /**
     * The fragment the NavHostFragment shows; throws when none is set.
     */
    fun current(activity: MainActivity): Fragment =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun click(activity: MainActivity, id: Int) {
        // Fails with the id's entry name, so a missing button is easy to spot; after the click the
        // looper runs for 500 ms.
        val view = activity.findViewById<View>(id) ?: error("no view ${activity.resources.getResourceEntryName(id)} shown")
        view.performClick()
        idle()
    }

    /**
     * Makes every MediaPlayer created from now on treat calls in a wrong state as a device does (an
     * error callback) instead of Robolectric's default (go on silently): the note screen pauses,
     * rewinds and stops its idle player when left, and the silent seek would later read the media
     * info of a player that has none and throw in ShadowMediaPlayer.
     */
    fun emulateMediaPlayerStates() = org.robolectric.shadows.ShadowMediaPlayer.setCreateListener { _, shadow ->
        shadow.invalidStateBehavior = org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE
    }

    /**
     * Presses home's drawer button and plays the drawer's slide to the end: DrawerLayout moves it
     * in computeScroll, which runs when a frame is drawn, and Robolectric draws no frames.
     */
    fun openDrawer(activity: MainActivity) {
        click(activity, R.id.drawertoggle)
        val drawer = activity.binding.drawerLayout
        // At most 100 steps of 16 ms, about 1.6 s of looper time, stopping as soon as the drawer
        // reports open.
        for (i in 0 until 100) {
            if (drawer.isDrawerOpen(android.view.Gravity.START)) break
            drawer.computeScroll()
            idle(16)
        }
        org.junit.Assert.assertTrue("drawer open", drawer.isDrawerOpen(android.view.Gravity.START))
    }
}

/**
 * Notes seeded through the DAO, and the rows of the home and trash lists (notesrv, trashrv):
 * find, tap, long-press, read; plus waiting for view-model writes and resetting shared static state.
 */
object Notes {
    /**
     * Goes through the database provider with the current test application's context.
     */
    fun dao() = com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB.provider.getInstance(AppDriver.context).noteDao()

    /**
     * Runs block on the IO dispatcher and holds the calling test thread until its value is ready.
     */
    fun <T> io(block: suspend () -> T): T = kotlinx.coroutines.runBlocking(kotlinx.coroutines.Dispatchers.IO) { block() }

    fun add(
        title: String, text: String = "", color: Int = 0, pinned: Boolean = false, image: Boolean = false,
        audio: Boolean = false, checklist: List<String> = emptyList(), trashed: Boolean = false
    ): Int = io {
        // Every checklist item starts unchecked.
        val entries = ArrayList(checklist.map { entity.ChecklistEntry(it, false) })
        // The "thisIsMyAddMoreCheck" entry is appended after the given items, but only when there
        // are some.
        if (entries.isNotEmpty()) entries.add(entity.ChecklistEntry("thisIsMyAddMoreCheck", false))
        // With image true the note gets one image record whose path comes from the title, for
        // example "/missing/Shopping.png" for "Shopping".
        val images = if (image) arrayListOf(entity.ImageFile(0, "/missing/$title.png", 0)) else arrayListOf()
        // The checklist flag follows whether any entries were made, so an empty list leaves it
        // false.
        dao().insertNoteData(
            entity.NoteEntity(0, title, text, pinned, color, image, audio, entries.isNotEmpty(), false, trashed),
            images, arrayListOf(), entries, null
        )
    }

    /**
     * Takes the first value the DAO's flow emits for that id.
     */
    fun get(id: Int): entity.NoteEntity? = io { dao().getNote(id).first() }

    /**
     * Runs the main looper in real time until [done] holds, for [seconds] at most, and says whether it
     * held: Room reads and writes run on IO threads, which a busy machine may hold up.
     */
    fun settle(seconds: Long = 20, done: () -> Boolean): Boolean {
        // The deadline is in nanoseconds, so 20 s adds 20_000_000_000.
        val end = System.nanoTime() + seconds * 1_000_000_000
        // done is checked before the deadline, so a condition that already holds returns true at
        // once without sleeping.
        while (!done()) {
            if (System.nanoTime() > end) return false
            // Sleeping gives the IO threads real time; idle then runs the main-thread work they
            // posted.
            Thread.sleep(20)
            AppDriver.idle(50)
        }
        return true
    }

    /** Runs the main looper until [done] holds (writes go through the view model's IO scope). */
    fun waitUntil(what: String, done: () -> Boolean) {
        // Turns a timeout into a test failure that names what was awaited.
        if (!settle(done = done)) org.junit.Assert.fail("timed out waiting for $what")
    }

    /** Waits for [actual] to give [expected] (loaded on a background thread), then asserts it, so a failure shows both. */
    fun <T> assertSoon(message: String?, expected: T, actual: () -> T) {
        // The result of settle is ignored, so on a timeout the assertion still runs and reports
        // both the expected and the actual value.
        settle { actual() == expected }
        org.junit.Assert.assertEquals(message, expected, actual())
    }

    fun list(activity: MainActivity, id: Int): androidx.recyclerview.widget.RecyclerView = activity.findViewById(id)

    /** Titles in the order the list shows them. */
    fun titles(activity: MainActivity, listId: Int): List<String> =
        (list(activity, listId).adapter as app.adapters.NoteListAdapter).currentList.map { it.title }

    /** The row titled [title], once the list shows it (lists are filled from Room on an IO thread). */
    fun row(activity: MainActivity, listId: Int, title: String): View {
        var row: View? = null
        settle {
            val rv = list(activity, listId)
            // Only laid-out child views are searched, so a row scrolled out of view is not found.
            row = (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<android.widget.TextView>(R.id.noteitem_title).text.toString() == title }
            row != null
        }
        // Returns the row's noteparentlayout, the view that tap and longPress click; if settle
        // times out, the error names the title.
        return row?.findViewById(R.id.noteparentlayout) ?: error("no row '$title' shown")
    }

    fun tap(activity: MainActivity, listId: Int, title: String) {
        row(activity, listId, title).performClick()
        AppDriver.idle()
    }

    fun longPress(activity: MainActivity, listId: Int, title: String) {
        row(activity, listId, title).performLongClick()
        AppDriver.idle()
    }

    /**
     * Throws if the view is not found at all.
     */
    fun shown(activity: MainActivity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    fun text(activity: MainActivity, id: Int) = activity.findViewById<android.widget.TextView>(id).text.toString()

    fun back(activity: MainActivity) {
        // Goes through the activity's back dispatcher, so an enabled registered callback handles
        // the press before the default does.
        activity.onBackPressed()
        AppDriver.idle()
    }

    /** Presses the positive button of the AlertDialog shown last. */
    fun confirmDialog() {
        // Throws when no dialog has been shown or the last one is not an android.app.AlertDialog.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.AlertDialog
        org.junit.Assert.assertTrue(dialog.isShowing)
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        AppDriver.idle()
    }

    /** Static state the screens keep between tests in one JVM. */
    fun reset() {
        // Robolectric gives each test a new application but keeps these static fields, so without
        // this, state would carry across tests.
        com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.isSelectMode = false
        com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.isSearching = false
        com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.shouldLoadNotes = false
        com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.pendingNoteId = -1
        com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment.fabLayout = null
        com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment.selectionMode = false
        MainActivity.alarmId = -1
        MainActivity.widgetNoteId = -1
        MainActivity.widgetBlank = false
        MainActivity.widgetChecklist = false
        MainActivity.widgetGallery = false
        MainActivity.widgetAudio = false
        MainActivity.widgetSketch = false
        ads.InterstitialAds.interstitialAd = null
        com.android.billingclient.api.BillingClient.clearTestData()
        app.core.BillingManager.billingClient = null
        app.core.BillingManager.premium = false
        app.core.BillingManager.billingReady = false
        app.core.BillingManager.productPrice = ""
        // The open database, if any, is closed and its instance field cleared.
        com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB.instance?.close()
        com.dorretec.photonotes.voicenotes.checklist.notepad.NoteDB.instance = null
    }
}
