/*
 * Drives the note editor's photo and voice attachments end to end. Each test opens the editor from
 * a home FAB and answers the picker or camera start through Robolectric's shadow activity. It then
 * saves with system back and reads the image or attachment rows back through Notes' DAO.
 * NoteFragment.imageList and editMode are static and outlive a test, so reset puts them back,
 * together with the microphone source and Notes. The FileProvider cache is emptied before each
 * test. Recording tests first install a paced microphone source, because the audio FAB opens the
 * record dialog at once.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.viewpager.widget.ViewPager
import app.adapters.ImageSliderAdapter
import app.adapters.RecordingListAdapter
import com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.Zoomable_Imageview
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import entity.AttachmentEntity
import entity.NoteEntity
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** The note editor's photos (gallery, camera, viewer, delete, more/less, limit) and voice clips (record, play, delete, limit). */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest {

    /**
     * The context is cast to Application so shadowOf can grant and deny runtime permissions on it.
     */
    private val app get() = AppDriver.context as Application

    @Before
    fun setUp() {
        AppDriver.emulateMediaPlayerStates()
        // FileProvider keeps each authority's roots in a static cache; every Robolectric test has
        // its own files directory, so an earlier test's roots would refuse this test's files.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache")
            .apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    @After
    fun reset() {
        // imageList is static on NoteFragment, so leftover images would otherwise appear in the
        // next test's editor.
        NoteFragment.imageList.clear()
        NoteFragment.editMode = true
        // Drops the audio source that slowMicrophone installs, so the next test starts without it.
        ShadowAudioRecord.clearSource()
        Notes.reset()
    }

    /**
     * Runs a suspend block through Notes.io and hands back its value, which lets tests take
     * first() from the DAO's flows.
     */
    private fun <T> io(block: suspend () -> T): T = Notes.io(block)

    private fun dao() = Notes.dao()

    /** Home, then a FAB option; returns the note editor it opens. */
    private fun openNote(fab: Int): Pair<MainActivity, NoteFragment> {
        // The idle after the FAB click lets navigation finish before the destination is checked
        // and the current fragment is cast to NoteFragment.
        val activity = AppDriver.launchPastSplash()
        AppDriver.click(activity, fab)
        AppDriver.idle(1000)
        assertEquals("noteFragment", AppDriver.destination(activity))
        return activity to AppDriver.current(activity) as NoteFragment
    }

    /** Taps a safe-click view and waits past its 800 ms guard. */
    private fun tap(view: View) {
        view.performClick()
        AppDriver.idle(1000)
    }

    /**
     * Writes four fixed bytes to the named file in filesDir, overwriting any earlier file of that
     * name. Tests use only its path and Uri.
     */
    private fun png(name: String): File = File(AppDriver.context.filesDir, name).apply { writeBytes(byteArrayOf(-119, 80, 78, 71)) }

    /** What the camera app does: writes the picture to the file behind the FileProvider uri it was given. */
    private fun takePicture(activity: MainActivity, output: Uri, bytes: ByteArray) {
        assertEquals("com.dorretec.photonotes.voicenotes.checklist.provider", output.authority)
        assertEquals("external_files", output.pathSegments[0])
        // Maps the uri onto the external files directory by dropping the first segment. For
        // example, external_files/Temp/a.jpg becomes getExternalFilesDir(null)/Temp/a.jpg.
        File(activity.getExternalFilesDir(null), output.pathSegments.drop(1).joinToString("/")).writeBytes(bytes)
    }

    /** Answers the gallery picker the editor started with [files] (one: data uri, several: clip data). */
    private fun answerGallery(activity: MainActivity, vararg files: File) {
        // The started intent is a chooser, and the real GET_CONTENT request travels in its
        // EXTRA_INTENT.
        val started = shadowOf(activity).nextStartedActivityForResult ?: error("no picker started")
        val picker = started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        assertEquals("image/*", picker.type)
        val result = Intent()
        // Three files, for example, give a ClipData whose first item is the first file, with the
        // other two appended in order.
        if (files.size == 1) result.data = Uri.fromFile(files[0])
        else result.clipData = ClipData.newRawUri("images", Uri.fromFile(files[0])).apply {
            files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) }
        }
        // The result is matched to the started chooser intent, so it reaches the request the
        // editor made.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result)
        AppDriver.idle()
    }

    /** System back on the editor saves the note; returns the stored note once its row is there. */
    private fun saveAndFind(activity: MainActivity, title: String? = null): NoteEntity {
        // The save runs off the test thread, so the row is polled until it appears. A null title
        // accepts the oldest stored note.
        activity.onBackPressedDispatcher.onBackPressed()
        var saved: NoteEntity? = null
        Notes.waitUntil("the note saved") {
            saved = io { dao().getAllNotesOldestFirst().first() }.firstOrNull { title == null || it.title == title }
            saved != null
        }
        return saved!!
    }

    /**
     * Images and voice clips live in separate tables. Each helper reads the first emission for the
     * note id and keeps only the paths.
     */
    private fun imagePaths(id: Int) = io { dao().getImages(id).first().map { it.path } }
    private fun audioPaths(id: Int) = io { dao().getAttachments(id).first().map { it.path } }

    @Test
    fun galleryPickShowsThumbnailAndIsSavedAsImageRow() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // FAB "image" opens a new note that starts the gallery picker by itself.
        val (activity, note) = openNote(R.id.fab_image)
        val picked = png("picked.png")
        answerGallery(activity, picked)

        // The picked file is kept by path, and its tile gets a click listener that opens the
        // viewer.
        assertEquals(listOf(picked.path), NoteFragment.imageList.map { it.path })
        assertEquals(View.VISIBLE, note.binding.imageLayout.visibility)
        assertEquals(1, note.binding.imageRecyclerview.childCount)
        assertTrue(note.binding.imageRecyclerview.getChildAt(0).findViewById<ImageView>(R.id.image).hasOnClickListeners())

        val saved = saveAndFind(activity)
        assertTrue(saved.imageFlag)
        assertEquals(listOf(picked.path), imagePaths(saved.id))
    }

    @Test
    fun galleryPickReturningWithoutStoragePermissionIsKeptAndAsksForBothAtOnce() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val (activity, _) = openNote(R.id.fab_image)
        // Taken back while the picker is open.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val picked = png("kept.png")
        answerGallery(activity, picked)
        assertEquals(listOf(picked.path), NoteFragment.imageList.map { it.path })
        // The two storage permissions are requested together in one request, in this order.
        assertEquals(listOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    }

    @Test
    fun cameraPhotoWrittenThroughFileProviderIsAddedAndSaved() {
        val (activity, note) = openNote(R.id.fab_blank)
        // Without the camera permission the tap asks for it and starts no camera.
        tap(note.binding.noteCamera)
        assertTrue(shadowOf(activity).lastRequestedPermission!!.requestedPermissions.contains(CAMERA))
        assertTrue(NoteFragment.imageList.isEmpty())
        // Clears the starts recorded so far, so the camera lookup below sees only starts made
        // after the grant.
        shadowOf(activity).clearNextStartedActivities()

        shadowOf(app).grantPermissions(CAMERA)
        AppDriver.idle(1000)
        tap(note.binding.noteCamera)
        // Pulls started activities until one is an image capture. If none is left, the sequence
        // ends on null and first() throws.
        val started = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.action == "android.media.action.IMAGE_CAPTURE" }
        assertEquals("android.media.action.IMAGE_CAPTURE", started.intent.action)
        // The output extra holds the FileProvider uri the editor expects the picture at. Three
        // bytes are written, so the size check below proves the kept file is that exact one.
        takePicture(activity, started.intent.getParcelableExtra("output")!!, byteArrayOf(1, 2, 3))
        // A capture given an output uri returns no data intent, so the editor must use the file it
        // named.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        AppDriver.idle()

        val path = NoteFragment.imageList.single().path
        assertTrue(path.startsWith(activity.getExternalFilesDir("Temp")!!.path))
        assertEquals(3L, File(path).length())
        assertEquals(listOf(path), imagePaths(saveAndFind(activity).id))
    }

    @Test
    fun imageViewerOpensOnThumbnailAndDeletesTheImage() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val (activity, note) = openNote(R.id.fab_image)
        val first = png("first.png")
        val second = png("second.png")
        answerGallery(activity, first, second)
        assertEquals(2, note.binding.imageRecyclerview.childCount)

        // A drag puts the first tile behind the second (the drag callback's move); a tap on it
        // then, with no rebind since, opens that image.
        val dragged = NoteFragment.imageList[0].path
        // Calls the adapter's move the way the drag callback does, so the first image is now at
        // index 1.
        note.imageAdapter!!.onItemMoved(0, 1)
        AppDriver.idle()
        assertEquals(dragged, NoteFragment.imageList[1].path)
        tap(note.binding.imageRecyclerview.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.image))
        val viewer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(viewer.isShowing)
        val pager = viewer.findViewById<ViewPager>(R.id.sliderviewpager)
        assertTrue(pager.adapter is ImageSliderAdapter)
        // The pager must open on the dragged image, so the tap used the tile's current position.
        assertEquals(dragged, NoteFragment.imageList[pager.currentItem].path)
        assertNotNull(pager.getChildAt(0).findViewById<Zoomable_Imageview>(R.id.image))

        // Deleting the shown image leaves the other; the saved note keeps only that one.
        val shown = NoteFragment.imageList[pager.currentItem].path
        viewer.findViewById<View>(R.id.deleteimage).performClick()
        AppDriver.idle()
        assertEquals(1, NoteFragment.imageList.size)
        val kept = NoteFragment.imageList.single().path
        assertTrue(kept != shown)
        assertEquals(listOf(kept), imagePaths(saveAndFind(activity).id))
    }

    @Test
    fun moreButtonShowsOnlyAboveFourImagesAndTogglesLess() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val (activity, note) = openNote(R.id.fab_image)
        // Three images keep the toggle hidden. The second pick brings the count to five, which
        // shows it.
        answerGallery(activity, *Array(3) { png("few$it.png") })
        assertEquals(3, NoteFragment.imageList.size)
        assertEquals(View.GONE, note.binding.imageMore.visibility)

        tap(note.binding.noteGallery)
        answerGallery(activity, png("fourth.png"), png("fifth.png"))
        assertEquals(View.VISIBLE, note.binding.imageMore.visibility)
        tap(note.binding.imageMore)
        assertEquals(activity.getString(R.string.less), note.binding.imageMore.text.toString())
        tap(note.binding.imageMore)
        assertEquals(activity.getString(R.string.more), note.binding.imageMore.text.toString())
    }

    @Test
    fun noMoreThanFiftyImagesFromGalleryOrCamera() {
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)
        val (activity, note) = openNote(R.id.fab_image)
        val picture = png("many.png")
        // The same file 52 times: duplicates each count, and only the first 50 are kept, with a
        // toast.
        answerGallery(activity, *Array(52) { picture })
        assertEquals(50, NoteFragment.imageList.size)
        assertEquals(activity.getString(R.string.cannotaddmorethan50items), ShadowToast.getTextOfLatestToast())

        // Cleared so the assertion below needs a fresh toast from the camera path.
        ShadowToast.reset()
        tap(note.binding.noteCamera)
        // CAMERA is already granted, so the tap starts the camera directly. Its picture must still
        // be refused at 50.
        val started = shadowOf(activity).nextStartedActivityForResult
        takePicture(activity, started.intent.getParcelableExtra("output")!!, byteArrayOf(1))
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        AppDriver.idle()
        assertEquals(50, NoteFragment.imageList.size)
        assertEquals(activity.getString(R.string.cannotaddmorethan50items), ShadowToast.getTextOfLatestToast())
    }

    /** Feeds the stand-in recorder silence at about real speed, so a short recording stays small. */
    private fun slowMicrophone() = ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(10)
            // Each read sleeps 10 ms and reports at most 320 bytes, about 32 KB per second of real
            // time, so a 100 ms recording yields a small file.
            return minOf(sizeInBytes, 320)
        }
    })

    /** A new voice note (its record dialog up) with the microphone granted and slowed. */
    private fun openVoiceNote(): Pair<MainActivity, NoteFragment> {
        slowMicrophone()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO)
        return openNote(R.id.fab_audio)
    }

    /** In the open record dialog: start, wait, stop; returns the dialog. */
    private fun recordClip(): AlertDialog {
        // Sleeps in real time because the source paces reads with real sleeps. The same dialog is
        // reused when the record button opens it again.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        tap(dialog.findViewById(R.id.mainrecodinglottie))
        Thread.sleep(100)
        tap(dialog.findViewById(R.id.saverecording))
        AppDriver.idle(1000)
        return dialog
    }

    @Test
    fun recordingAsksForMicrophoneThenSavesClipListedAndStored() {
        slowMicrophone()
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        // FAB "voice" opens a new note with the record dialog up.
        val (activity, note) = openNote(R.id.fab_audio)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        tap(dialog.findViewById(R.id.mainrecodinglottie))
        // The first tap without RECORD_AUDIO only asks for it and records nothing.
        assertTrue(shadowOf(activity).lastRequestedPermission!!.requestedPermissions.contains(RECORD_AUDIO))
        assertTrue(note.audioList.isEmpty())

        shadowOf(app).grantPermissions(RECORD_AUDIO)
        recordClip()
        assertTrue(!dialog.isShowing)
        val clip = File(note.audioList.single().path)
        assertTrue(clip.exists())
        assertEquals(activity.getExternalFilesDir("AudioNotes")!!.path, clip.parent)
        // A finished clip starts with a RIFF header, so the recording was written out completely.
        assertEquals("RIFF", String(clip.readBytes().copyOf(4)))
        assertEquals(View.VISIBLE, note.binding.audioLayout.visibility)
        assertTrue(note.binding.audioRecyclerview.adapter is RecordingListAdapter)
        assertEquals(1, note.binding.audioRecyclerview.childCount)
        // A row wider than zero shows the clip's item was laid out, not merely counted.
        assertTrue("the clip's row is shown", note.binding.audioRecyclerview.getChildAt(0).width > 0)

        val saved = saveAndFind(activity, "Audio Note")
        assertTrue(saved.audioFlag)
        assertEquals(listOf(clip.path), audioPaths(saved.id))
    }

    @Test
    fun clipPlaysSeeksPausesAndIsDeleted() {
        val (activity, note) = openVoiceNote()
        recordClip()
        val path = note.audioList.single().path
        // Registers a 5000 ms duration for the clip's path, which ShadowMediaPlayer needs before
        // it can prepare and play that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), ShadowMediaPlayer.MediaInfo(5000, 0))
        val row = note.binding.audioRecyclerview.getChildAt(0)
        val play = row.findViewById<ImageView>(R.id.recordingitemplaypause)
        val seekBar = row.findViewById<SeekBar>(R.id.recordingitemseekBar)

        // While a clip plays, its bar follows the player (checked a few ticks in: every tick
        // redraws the row, so long waits while playing are slow under Robolectric).
        play.performClick()
        AppDriver.idle(150)
        assertTrue(note.mediaPlayer!!.isPlaying)
        assertEquals(5000, seekBar.max)
        assertTrue(seekBar.progress > 0)

        // Dragging the bar moves playback there.
        val listener = shadowOf(seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(seekBar)
        seekBar.progress = 3000
        listener.onStopTrackingTouch(seekBar)
        AppDriver.idle(20)
        assertTrue(note.mediaPlayer!!.currentPosition >= 3000)

        AppDriver.idle(600)
        tap(play)
        assertTrue(!note.mediaPlayer!!.isPlaying)
        assertTrue(note.audioPaused)
        // The pause stores the position, so it must be at or past the 3000 ms seek.
        val pausedAt = note.audioSeekPosition
        assertTrue(pausedAt >= 3000)

        // Once paused, the clip's cross removes it.
        tap(note.binding.audioRecyclerview.getChildAt(0).findViewById(R.id.recordingitemcross))
        assertTrue(note.audioList.isEmpty())
        assertEquals(View.GONE, note.binding.audioLayout.visibility)
    }

    /**
     * Runs the main looper task by task for [millis] at most (a bounded number of tasks), then says
     * whether the editor's progress tick is still posted: a tick left running against the reset
     * player makes each of its invalid calls end in another completion at the same instant.
     */
    private fun tickLeftAfter(note: NoteFragment, millis: Long): Boolean {
        // Runs tasks one by one until none is queued (ZERO), the next is due after the window, or
        // 20000 have run. The cap ends a chain of same-instant completions that would otherwise
        // never advance the clock.
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val end = android.os.SystemClock.uptimeMillis() + millis
        var tasks = 0
        while (tasks++ < 20000 && looper.nextScheduledTaskTime != java.time.Duration.ZERO &&
            looper.nextScheduledTaskTime.toMillis() <= end) looper.runOneTask()
        // True means progressRunnable is still posted on the editor's handler, that is, the tick
        // outlived the clip's end.
        return note.handler.hasCallbacks(note.progressRunnable)
    }

    @Test
    fun clipPlayedToItsEndStopsItsProgressTicksAfterPlayResumeOrSwitch() {
        val (_, note) = openVoiceNote()
        recordClip()
        note.binding.noteRecordaudio.performClick()
        AppDriver.idle(1000)
        recordClip()
        // Row 0 is the 1500 ms clip and row 1 the 300 ms one. The pause below needs row 0 still
        // playing after 900 ms.
        val (long, short) = note.audioList.map { it.path }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(long), ShadowMediaPlayer.MediaInfo(1500, 0))
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(short), ShadowMediaPlayer.MediaInfo(300, 0))
        fun play(row: Int) = note.binding.audioRecyclerview.getChildAt(row).findViewById<ImageView>(R.id.recordingitemplaypause).performClick()

        // Played from the start.
        play(1)
        // 1000 ms is well past the 300 ms clip's end.
        assertTrue(!tickLeftAfter(note, 1000))
        assertTrue(!note.mediaPlayer!!.isPlaying)

        // Paused, then resumed.
        play(0)
        AppDriver.idle(900)
        play(0)
        assertTrue(note.audioPaused)
        AppDriver.idle(900)
        play(0)
        assertTrue(note.mediaPlayer!!.isPlaying)
        // Resumed after 900 ms of 1500, the 600 ms left end inside the 1500 ms window.
        assertTrue(!tickLeftAfter(note, 1500))

        // Switched to the other clip while one plays.
        play(0)
        AppDriver.idle(900)
        play(1)
        assertTrue(note.mediaPlayer!!.isPlaying)
        // Switching stops the long clip and plays the 300 ms one, so a tick left from either would
        // show.
        assertTrue(!tickLeftAfter(note, 1000))
    }

    @Test
    fun noMoreThanTwentyClips() {
        val (_, note) = openVoiceNote()
        // Nineteen path-only entries fill the list, so one real recording reaches the limit of 20.
        repeat(19) { note.audioList.add(AttachmentEntity("/clips/$it")) }
        recordClip()
        assertEquals(20, note.audioList.size)

        note.binding.noteRecordaudio.performClick()
        AppDriver.idle(1000)
        // The 21st recording is dropped, and the limit toast is shown instead.
        recordClip()
        assertEquals(20, note.audioList.size)
        assertEquals(note.getString(R.string.cannotaddmorethan20items), ShadowToast.getTextOfLatestToast())
    }
}
