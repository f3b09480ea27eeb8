/*
 * Exercises the trash screen through its UI: notes are stored through Notes, the trash is reached
 * from home's drawer, and each test checks both the list in trashrv and the stored rows behind it.
 * Selection lives in TrashFragment.selectionMode and in the list adapter's selected count, and
 * recover and back have to end it. One test builds NoteSaver directly to check what it publishes
 * for the trash. Another checks that the view model stops collecting when the trash's view goes
 * and starts again when it returns.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.dorretec.photonotes.voicenotes.checklist.ui.trash.TrashFragment
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The trash: opened from the drawer, select, recover, delete forever, back. */
@RunWith(RobolectricTestRunner::class)
class TrashTest {

    private val trash = R.id.trashrv

    /**
     * Runs after every test, so notes stored by one test are not listed in the next.
     */
    @After
    fun tearDown() = Notes.reset()

    /** Home's drawer button, then the drawer's Trash item. */
    private fun openTrash(activity: MainActivity) {
        AppDriver.click(activity, R.id.drawertoggle)
        AppDriver.click(activity, R.id.trash)
        AppDriver.idle(1000)
        assertEquals("trashFragment", AppDriver.destination(activity))
    }

    private fun launchInTrash(): MainActivity = AppDriver.launchPastSplash().also { openTrash(it) }

    @Test
    fun notesDeletedOnHomeAreListedInTheTrash() {
        listOf("a", "b", "c").forEach { Notes.add(it) }
        val activity = AppDriver.launchPastSplash()
        // A long press starts selection on a, and a tap adds c; deleting moves both to the trash
        // and leaves b on home.
        Notes.longPress(activity, R.id.notesrv, "a")
        Notes.tap(activity, R.id.notesrv, "c")
        AppDriver.click(activity, R.id.home_delete)
        Notes.confirmDialog()
        Notes.waitUntil("home without them") { Notes.titles(activity, R.id.notesrv) == listOf("b") }

        openTrash(activity)
        // The trash lists c before a, and shows its list instead of the empty state.
        Notes.assertSoon(null, listOf("c", "a")) { Notes.titles(activity, trash) }
        assertTrue(Notes.shown(activity, trash))
        assertFalse(Notes.shown(activity, R.id.trash_empty_layout))
    }

    @Test
    fun emptyTrashShowsTheEmptyState() {
        // A note that is not trashed must not appear, so the trash still shows its empty state.
        Notes.add("not trashed")
        val activity = launchInTrash()
        assertTrue(Notes.shown(activity, R.id.trash_empty_layout))
        assertFalse(Notes.shown(activity, trash))
    }

    @Test
    fun longPressAndTapSelectAndSelectAllToggles() {
        listOf("x", "y", "z").forEach { Notes.add(it, trashed = true) }
        val activity = launchInTrash()
        val adapter = { (Notes.list(activity, trash).adapter as app.adapters.NoteListAdapter) }
        Notes.longPress(activity, trash, "x")
        // The long press turns selection mode on, shows its background, and the select-all button
        // offers to select all.
        assertTrue(TrashFragment.selectionMode)
        assertTrue(Notes.shown(activity, R.id.trash_select_mode_background))
        assertEquals(activity.getString(R.string.select_all), Notes.text(activity, R.id.trash_selectall))
        Notes.tap(activity, trash, "y")
        Notes.tap(activity, trash, "z")
        assertEquals(3, adapter().getSelectedCount())
        // With all three selected, the button reads unselect all, and each press below toggles
        // between none and all three.
        assertEquals(activity.getString(R.string.unselect_all), Notes.text(activity, R.id.trash_selectall))

        AppDriver.click(activity, R.id.trash_selectall)
        assertEquals(0, adapter().getSelectedCount())
        assertEquals(activity.getString(R.string.select_all), Notes.text(activity, R.id.trash_selectall))
        AppDriver.click(activity, R.id.trash_selectall)
        assertEquals(3, adapter().getSelectedCount())
        assertEquals(activity.getString(R.string.unselect_all), Notes.text(activity, R.id.trash_selectall))
    }

    @Test
    fun recoverPutsTheSelectedBackOnHome() {
        val back = Notes.add("back", trashed = true)
        val stays = Notes.add("stays", trashed = true)
        val activity = launchInTrash()
        Notes.longPress(activity, trash, "back")
        AppDriver.click(activity, R.id.trash_recover)
        // Recovering clears the selected note's trashFlag, the unselected note stays trashed, and
        // selection mode ends.
        Notes.waitUntil("the note recovered") { Notes.get(back)?.trashFlag == false }
        Notes.waitUntil("the trash without it") { Notes.titles(activity, trash) == listOf("stays") }
        assertTrue(Notes.get(stays)!!.trashFlag)
        assertFalse(TrashFragment.selectionMode)

        // Back on home, the recovered note is now listed.
        Notes.back(activity)
        assertEquals("nav_home", AppDriver.destination(activity))
        Notes.waitUntil("home with it") { Notes.titles(activity, R.id.notesrv) == listOf("back") }
    }

    @Test
    fun deleteForeverAfterTheConfirmDialogRemovesRowsAndChildren() {
        val gone = Notes.add("gone", checklist = listOf("tea", "milk"), image = true, trashed = true)
        val kept = Notes.add("kept", trashed = true)
        val activity = launchInTrash()
        Notes.longPress(activity, trash, "gone")
        AppDriver.click(activity, R.id.trash_delete)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The negative button closes the dialog and leaves the note stored.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        AppDriver.idle()
        assertNotNull(Notes.get(gone))

        AppDriver.click(activity, R.id.trash_delete)
        Notes.confirmDialog()
        Notes.waitUntil("the row deleted") { Notes.get(gone) == null }
        // Deleting forever also removes the note's checklist rows and its image, and leaves the
        // other trashed note alone.
        Notes.io {
            assertTrue(Notes.dao().getChecklists(gone).isEmpty())
            assertEquals(null, Notes.dao().getImage(gone))
        }
        assertNotNull(Notes.get(kept))
        Notes.waitUntil("the trash without it") { Notes.titles(activity, trash) == listOf("kept") }
    }

    @Test
    fun trashLeftForTheLanguageScreenStopsFollowingTheListAndFollowsItAgainOnReturn() {
        Notes.add("old", trashed = true)
        val activity = launchInTrash()
        val screen = AppDriver.current(activity) as TrashFragment
        // Counts the active child jobs of the view model's scope; one is expected while the
        // trash's view exists, the collector of its list.
        val collecting = { screen.viewModel.viewModelScope.coroutineContext[Job]!!.children.count { it.isActive } }
        Notes.assertSoon(null, listOf("old")) { Notes.titles(activity, trash) }
        // The drawer's Language item, from the trash: the trash's view goes, its fragment stays.
        AppDriver.click(activity, R.id.language)
        AppDriver.idle(1000)
        assertEquals("languageFragment", AppDriver.destination(activity))
        // With the trash's view gone, no collector may remain active.
        assertEquals(0, collecting())

        Notes.back(activity)
        assertEquals("trashFragment", AppDriver.destination(activity))
        // Back on the trash, exactly one collector is active again, and a newly trashed note
        // appears without reopening the screen.
        assertEquals(1, collecting())
        Notes.add("new", trashed = true)
        Notes.assertSoon(null, setOf("old", "new")) { Notes.titles(activity, trash).toSet() }
    }

    @Test
    fun viewModelPublishesTheTrashedNotesWithTheirChecklists() {
        Notes.add("kept", checklist = listOf("tea"))
        Notes.add("binned", checklist = listOf("milk", "eggs"), trashed = true)
        // Built without any screen, directly on the repository and the DAO; observeForever needs
        // no lifecycle owner.
        val viewModel = app.notes.viewmodel.NoteSaver(repository.NoteRepository(Notes.dao()))
        val published = ArrayList<List<List<String>?>>()
        // Each published list is reduced to every note's checklist texts, with null for a note
        // that has none.
        viewModel.notesLiveData.observeForever { notes -> published.add(notes.map { note -> note.checklist?.map { it.text } }) }
        viewModel.getNoteDataForTrash(true)
        Notes.waitUntil("the trash list") { published.isNotEmpty() }
        // Only the trashed note is published, with its rows in stored order.
        assertEquals(listOf(listOf("milk", "eggs")), published.first())
    }

    @Test
    fun backLeavesSelectModeThenTheScreen() {
        Notes.add("x", trashed = true)
        val activity = launchInTrash()
        Notes.longPress(activity, trash, "x")
        // The first back only ends selection mode and stays on the trash; the second goes home.
        Notes.back(activity)
        assertFalse(TrashFragment.selectionMode)
        assertFalse(Notes.shown(activity, R.id.trash_select_mode_background))
        assertEquals("trashFragment", AppDriver.destination(activity))
        Notes.back(activity)
        assertEquals("nav_home", AppDriver.destination(activity))

        openTrash(activity)
        // The trash's own back button also returns home.
        AppDriver.click(activity, R.id.trashback)
        assertEquals("nav_home", AppDriver.destination(activity))
    }
}
