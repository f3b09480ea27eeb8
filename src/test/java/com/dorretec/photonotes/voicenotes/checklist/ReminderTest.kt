/*
 * Drives the note editor's reminder dialog end to end and checks each layer a reminder touches:
 * the stored Alarms row, the note's alarmFlag, the AlarmManager entry, the notification its
 * broadcast posts, and the screen a tap on it opens. Every test follows the same order: open the
 * dialog from the More menu, fill it, press OK, then leave the editor. Only then does it wait for
 * the row and the alarm, because they are stored after back returns. scheduled and fire are used
 * as a pair, so an alarm is only fired after it has been matched to its note by request code.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import entity.NoteData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import java.util.Calendar
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/** Reminders set in the editor's dialog: the Alarms row, the alarm, its notification, opening the note, cancelling. */
@RunWith(RobolectricTestRunner::class)
class ReminderTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    fun tearDown() = Editor.reset()

    /**
     * Maps Calendar's day constants (SUNDAY is 1, SATURDAY 7) to the dialog's day buttons, so a
     * day taken from the calendar can be clicked in the dialog.
     */
    private val days = mapOf(
        Calendar.SUNDAY to R.id.repeat_sunday, Calendar.MONDAY to R.id.repeat_monday, Calendar.TUESDAY to R.id.repeat_tuesday,
        Calendar.WEDNESDAY to R.id.repeat_wednesday, Calendar.THURSDAY to R.id.repeat_thursday,
        Calendar.FRIDAY to R.id.repeat_friday, Calendar.SATURDAY to R.id.repeat_saturday
    )

    /**
     * Reads the notifications posted so far through the shadow; clearNotifications empties this
     * list, so a later firing can be checked on its own.
     */
    private fun notifications(): List<Notification> =
        shadowOf(AppDriver.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    private fun clearNotifications() =
        (AppDriver.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()

    /** The one alarm scheduled now, checked to be the note's (request code = note id). */
    private fun scheduled(noteId: Int): ShadowAlarmManager.ScheduledAlarm {
        // Waits instead of reading at once, because the alarm is set only after the note is saved;
        // single then also fails if a second alarm was left behind.
        Editor.waitUntil("the alarm") { Editor.alarms().size == 1 }
        val alarm = Editor.alarms().single()
        // The PendingIntent's request code must be the note id, so an alarm belonging to another
        // note fails here.
        assertEquals(noteId, shadowOf(alarm.operation).requestCode)
        return alarm
    }

    /** Fires the alarm's PendingIntent (a broadcast to MyBroadcastReceiver). */
    private fun fire(alarm: ShadowAlarmManager.ScheduledAlarm) {
        // send delivers the broadcast, and idle runs the main looper so the receiver has posted
        // its notification before the test looks.
        alarm.operation!!.send()
        AppDriver.idle()
    }

    /** More menu -> reminder, then [fill] in the dialog. */
    private fun reminderDialog(activity: MainActivity, fill: () -> Unit = {}) {
        Editor.more(activity, R.id.note_addreminder)
        assertTrue(Editor.dialogView(R.id.reminder_parent).isShown)
        fill()
    }

    private fun ok() = Editor.press(Editor.dialogView(R.id.reminder_ok))

    /**
     * Back in the editor while every thread of the default dispatcher is busy, as on a loaded machine;
     * they are let go once the editor has been popped.
     */
    private fun backWhileBusy(activity: MainActivity) {
        // Kotlin's Default dispatcher has as many threads as cores, at least two, so this many
        // blocking coroutines hold all of them; on a 4-core machine that is 4 coroutines.
        val threads = maxOf(2, Runtime.getRuntime().availableProcessors())
        val started = java.util.concurrent.CountDownLatch(threads)
        val release = java.util.concurrent.CountDownLatch(1)
        val busy = List(threads) {
            kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default) { started.countDown(); release.await() }
        }
        // Waiting until every coroutine has started makes sure the dispatcher is full before back
        // is pressed.
        started.await()
        Editor.back(activity)
        // Released only after back has returned, so back runs with no Default thread free; joinAll
        // then waits for the coroutines so none outlives the test.
        release.countDown()
        kotlinx.coroutines.runBlocking { busy.joinAll() }
    }

    @Test
    fun oneTimeReminderOnANewNoteNotifiesAndItsTapOpensTheNote() {
        val activity = Editor.launch()
        val f = Editor.newNote(activity, R.id.fab_blank)
        f.binding.notetitle.setText("dentist")
        reminderDialog(activity) {
            (Editor.dialogView(R.id.phrase_switch) as SwitchCompat).isChecked = true
            (Editor.dialogView(R.id.reminder_Phrase) as EditText).setText("bring the card")
        }
        ok()
        // Leaving the editor comes before any lookup, and the waits below allow for the note and
        // its reminder being stored after back returns.
        Editor.back(activity)
        Editor.waitUntil("the note") { Editor.notes().isNotEmpty() }
        val id = Editor.notes().single().id
        Editor.waitUntil("the Alarms row") { Editor.alarmRow(id) != null }
        val row = Editor.alarmRow(id)!!
        assertTrue(row.phraseFlag)
        assertEquals("bring the card", row.phrase)
        assertTrue(Editor.get(id)!!.alarmFlag)
        val alarm = scheduled(id)
        // An interval of 0 means a one-time alarm; it must fire at exactly the time stored in the
        // row.
        assertEquals(0L, alarm.interval)
        assertEquals(row.time, alarm.triggerAtTime)

        fire(alarm)
        val shown = notifications().single()
        assertEquals("notepad", shown.channelId)
        assertEquals(activity.getString(R.string.notepad_reminder), shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("bring the card", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The notification's tap intent must target MainActivity and carry the note id as alarmId.
        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals(id, open.getIntExtra("alarmId", -1))
        // Starting MainActivity with that intent must land on the note's editor, with noteID set
        // to the same id and the note's title shown.
        val opened = AppDriver.launchPastSplash(open)
        AppDriver.idle(1000)
        assertEquals("noteFragment", AppDriver.destination(opened))
        assertEquals(id, AppDriver.nav(opened).currentBackStackEntry!!.arguments!!.getInt("noteID"))
        Notes.assertSoon(null, "dentist") { Editor.editor(opened).binding.notetitle.text.toString() }
    }

    @Test
    fun weeklyReminderRepeatsNotifiesOnChosenDaysOnlyAndIsCancelledWithTheNote() {
        val id = Editor.seed("gym", "legs")
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        // Today is always chosen so that firing the alarm now must notify; if today is Tuesday or
        // Wednesday, the set simply holds two days.
        val chosen = setOf(today, Calendar.TUESDAY, Calendar.WEDNESDAY)
        val activity = Editor.launch()
        Editor.open(activity, "gym")
        reminderDialog(activity) { chosen.forEach { Editor.dialogView(days.getValue(it)).performClick() } }
        ok()
        Editor.back(activity)
        Editor.waitUntil("the Alarms row") { Editor.alarmRow(id) != null }
        val row = Editor.alarmRow(id)!!
        val saved = mapOf(Calendar.SUNDAY to row.sunday, Calendar.MONDAY to row.monday, Calendar.TUESDAY to row.tuesday,
            Calendar.WEDNESDAY to row.wednesday, Calendar.THURSDAY to row.thursday, Calendar.FRIDAY to row.friday,
            Calendar.SATURDAY to row.saturday)
        // Only the ticked days may be stored: on a Monday, the row must have monday, tuesday and
        // wednesday true and the other four false.
        assertEquals(chosen, saved.filterValues { it }.keys)
        val alarm = scheduled(id)
        // A weekly reminder is one daily repeating alarm, so which days notify is decided when it
        // fires, as the two firings here check.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)
        fire(alarm)
        assertEquals("legs", notifications().single().extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        clearNotifications()

        // Today unticked: the dialog shows the stored days, the alarm is replaced, and today gives no notification.
        Editor.open(activity, "gym")
        reminderDialog(activity) {
            // Stored days are shown in green, so each day button's text colour must match whether
            // that day was chosen.
            val green = activity.getColor(R.color.Green)
            days.forEach { (day, view) ->
                assertEquals("day $day", day in chosen, (Editor.dialogView(view) as TextView).currentTextColor == green)
            }
            Editor.dialogView(days.getValue(today)).performClick()
        }
        ok()
        Editor.back(activity)
        // Waits until the row holds one day fewer: on a Monday, with Monday unticked, two flags
        // must be true.
        Editor.waitUntil("today unticked") { Editor.alarmRow(id)?.let { saved.keys.count { d -> flag(it, d) } } == (chosen - today).size }
        // The replaced alarm still fires today, but with today unticked it must post nothing.
        fire(scheduled(id))
        assertTrue(notifications().isEmpty())

        Editor.open(activity, "gym")
        // Deleting the note moves it to the trash (trashFlag) and must also remove its alarm.
        Editor.more(activity, R.id.note_delete)
        Editor.confirmDialog()
        Editor.waitUntil("the trash") { Editor.get(id)!!.trashFlag }
        assertTrue(Editor.alarms().isEmpty())
    }

    /**
     * Calendar day numbers run from 1 to 7, so any day that is not Sunday to Friday is taken as
     * Saturday.
     */
    private fun flag(row: NoteData, day: Int) = when (day) {
        Calendar.SUNDAY -> row.sunday; Calendar.MONDAY -> row.monday; Calendar.TUESDAY -> row.tuesday
        Calendar.WEDNESDAY -> row.wednesday; Calendar.THURSDAY -> row.thursday; Calendar.FRIDAY -> row.friday
        else -> row.saturday
    }

    @Test
    fun okWithoutThePickersKeepsAnAfternoonHourAndRemoveCancelsTheAlarm() {
        // Tomorrow at 15:30: the alarm is in the future, and its hour is in the afternoon, where a
        // 12-hour clock could lose the PM.
        val at = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 15); set(Calendar.MINUTE, 30)
        }
        // The note starts with an Alarms row already stored at that time, so the dialog opens in
        // its update state.
        val id = Editor.seed("call", "the bank",
            alarm = NoteData(0, false, "", at.timeInMillis, false, false, false, false, false, false, false, 0))
        val activity = Editor.launch()
        Editor.open(activity, "call")
        reminderDialog(activity) {
            assertEquals(activity.getString(R.string.update), (Editor.dialogView(R.id.tv_add_reminder) as TextView).text.toString())
            // Pressing OK without touching the pickers must keep 15:30, the time shown here as
            // 3:30 PM.
            assertEquals("3:30 PM", (Editor.dialogView(R.id.tv_time) as TextView).text.toString())
        }
        ok()
        // Going back while the Default dispatcher has no free thread must still end with the
        // reminder saved and scheduled once the threads are released.
        backWhileBusy(activity)
        val alarm = scheduled(id)
        val stored = Calendar.getInstance().apply { timeInMillis = Editor.alarmRow(id)!!.time }
        // Compares day, hour and minute only; the seconds and milliseconds of the stored time are
        // not checked.
        assertEquals(listOf(at.get(Calendar.DAY_OF_YEAR), 15, 30),
            listOf(stored.get(Calendar.DAY_OF_YEAR), stored.get(Calendar.HOUR_OF_DAY), stored.get(Calendar.MINUTE)))
        assertEquals(stored.timeInMillis, alarm.triggerAtTime)

        Editor.open(activity, "call")
        reminderDialog(activity)
        // The dialog's cancel button removes the reminder here, instead of only closing the
        // dialog.
        Editor.press(Editor.dialogView(R.id.reminder_cancel))
        Editor.back(activity)
        Editor.waitUntil("the Alarms row removed") { Editor.alarmRow(id) == null }
        assertTrue(!Editor.get(id)!!.alarmFlag)
        Editor.waitUntil("the alarm cancelled") { Editor.alarms().isEmpty() }
        // Checked again after the alarm is gone, so the row must not have been written back in the
        // meantime.
        assertNull(Editor.alarmRow(id))
    }
}
