/*
 * Drives the sketch screen with synthetic touch events and checks the pad's paint, its undo and
 * redo stacks, the PNG it writes into the app's external Sketch folder, and how that file is
 * attached to a note. Tests enter either from home's sketch button or from a note's sketch button.
 * Leaving the sketch, by its own back button or by system back, saves it and puts its path in
 * NoteFragment.imageList. Native graphics mode makes the pad really render, so the pixels of its
 * bitmap can be read.
 */
package com.dorretec.photonotes.voicenotes.checklist

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.dorretec.photonotes.voicenotes.checklist.pandaCustomViews.canvas.CanvasPad
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment
import com.dorretec.photonotes.voicenotes.checklist.ui.sketch.SketchFragment
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/** The sketch screen: drawing, tools, colours, sizes, undo/redo, and saving as an image of a note. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SketchTest {

    @Before
    fun emulatePlayer() = AppDriver.emulateMediaPlayerStates()

    @After
    fun reset() {
        // imageList and editMode belong to the NoteFragment class, not to one screen, so without
        // this they would carry over into the next test.
        NoteFragment.imageList.clear()
        NoteFragment.editMode = true
        Notes.reset()
    }

    private fun dao() = Notes.dao()

    private fun sketchFromHome(): MainActivity {
        val activity = AppDriver.launchPastSplash()
        AppDriver.click(activity, R.id.fab_sketck)
        AppDriver.idle(1000)
        assertEquals("sketchFragment", AppDriver.destination(activity))
        return activity
    }

    private fun pad(activity: MainActivity): CanvasPad = activity.findViewById(R.id.canvas_pad)

    /** One finger stroke across the canvas: down, a few moves, up. */
    private fun stroke(activity: MainActivity, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val pad = pad(activity)
        // All events of one gesture share this down time, as MotionEvent expects for a single
        // stroke.
        val t = SystemClock.uptimeMillis()
        // Each event is recycled back to MotionEvent's pool once the pad has handled it.
        fun send(action: Int, x: Float, y: Float) =
            MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, x, y, 0).also { pad.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, fromX, fromY)
        // Eight evenly spaced moves: from 40 to 200 on x, they reach 60, 80 and so on up to 200.
        for (i in 1..8) send(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * i / 8, fromY + (toY - fromY) * i / 8)
        send(MotionEvent.ACTION_UP, toX, toY)
        AppDriver.idle()
    }

    private fun tap(activity: MainActivity, id: Int) = AppDriver.click(activity, id)

    /**
     * Both !! throw if the folder cannot be got or listed, so the test fails instead of seeing an
     * empty list.
     */
    private fun sketchFiles(activity: MainActivity) = activity.getExternalFilesDir("Sketch")!!.listFiles()!!.toList()

    private fun color(activity: MainActivity, id: Int) = ContextCompat.getColor(activity, id)

    private fun savedImagePaths(): List<String> {
        var note: entity.NoteEntity? = null
        Notes.waitUntil("the note saved") {
            // Polls until a note has been stored, since saving ends after leaving the editor; the
            // oldest one is taken, which here is the only one.
            note = Notes.io { dao().getAllNotesOldestFirst().first() }.firstOrNull()
            note != null
        }
        // Returns the image paths stored for that note, in the order the DAO gives them.
        return Notes.io { dao().getImages(note!!.id).first().map { it.path } }
    }

    @Test
    fun newSketchFromHomeBecomesImageOfNewNote() {
        val activity = sketchFromHome()
        stroke(activity, 40f, 60f, 200f, 220f)
        // One stroke is one undo step, and with a step to undo, the undo button is enabled.
        assertEquals(1, pad(activity).undoCount)
        assertTrue(activity.findViewById<View>(R.id.undo).isEnabled)

        tap(activity, R.id.sketchback)
        AppDriver.idle(1000)
        // The back button writes exactly one PNG; decoding it to a positive width shows it is a
        // readable image, not just a file with the right name.
        val png = sketchFiles(activity).single()
        assertTrue(png.name.endsWith(".png"))
        assertTrue(png.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width > 0)
        assertEquals("noteFragment", AppDriver.destination(activity))
        assertEquals(listOf(png.path), NoteFragment.imageList.map { it.path })

        // Leaving the new note saves it, and its stored images must be exactly the sketch's file.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(png.path), savedImagePaths())
    }

    @Test
    fun sketchFromEditorIsAddedToTheNote() {
        val activity = AppDriver.launchPastSplash()
        AppDriver.click(activity, R.id.fab_blank)
        AppDriver.idle(1000)
        val note = AppDriver.current(activity) as NoteFragment
        note.binding.noteSketch.performClick()
        AppDriver.idle(1000)
        assertEquals("sketchFragment", AppDriver.destination(activity))

        stroke(activity, 30f, 30f, 150f, 90f)
        // System back saves the sketch and returns to the same note.
        activity.onBackPressedDispatcher.onBackPressed()
        AppDriver.idle(1000)
        assertEquals("noteFragment", AppDriver.destination(activity))
        val png = sketchFiles(activity).single()
        assertEquals(listOf(png.path), NoteFragment.imageList.map { it.path })
        // The note's image strip becomes visible once the note has an image.
        assertEquals(View.VISIBLE, (AppDriver.current(activity) as NoteFragment).binding.imageLayout.visibility)

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf(png.path), savedImagePaths())
    }

    @Test
    fun leavingWithoutDrawingSavesNothing() {
        val activity = sketchFromHome()
        tap(activity, R.id.sketchback)
        AppDriver.idle(1000)
        // With nothing drawn, the back button returns home and writes no file.
        assertEquals("nav_home", AppDriver.destination(activity))
        assertTrue(sketchFiles(activity).isEmpty())
    }

    @Test
    fun toolsColoursAndSizesSetThePaint() {
        val activity = sketchFromHome()
        val paint = pad(activity).paint
        // Pen (the default): black, 14 px, with a shadow.
        assertEquals(color(activity, R.color.canvas_black), paint.color)
        assertEquals(14f, paint.strokeWidth)
        assertEquals(8f, pad(activity).shadowRadius)

        // Pencil with black draws black, not grey.
        tap(activity, R.id.pencillayout)
        tap(activity, R.id.colorblack)
        assertEquals(color(activity, R.color.canvas_black), paint.color)
        // The pencil draws without the pen's shadow.
        assertEquals(0f, pad(activity).shadowRadius)

        // Each ball gives its own colour.
        val balls = mapOf(
            R.id.colorred to R.color.canvas_red, R.id.coloryellow to R.color.canvas_yellow,
            R.id.colorgreen to R.color.canvas_green, R.id.colorblue to R.color.canvas_blue,
            R.id.colorpink to R.color.canvas_pink, R.id.colorbrown to R.color.canvas_brown
        )
        // mapOf keeps insertion order, so brown is the last colour tapped, and the marker below
        // keeps it.
        for ((ball, expected) in balls) {
            tap(activity, ball)
            assertEquals(activity.resources.getResourceEntryName(ball), color(activity, expected), paint.color)
        }

        // Marker and highlighter draw thick; the highlighter uses its own palette; sizes 1..7.
        tap(activity, R.id.markerlayout)
        // Switching to the marker keeps the current colour, brown, and sets 50 px; size 7 then
        // gives 150 px.
        assertEquals(color(activity, R.color.canvas_brown), paint.color)
        assertEquals(50f, paint.strokeWidth)
        tap(activity, R.id.size7)
        assertEquals(150f, paint.strokeWidth)
        tap(activity, R.id.highlighterlayout)
        // The highlighter turns brown into its highlight variant, and its size 1 is 30 px; the
        // weird pen then goes back to plain brown at 7 px.
        assertEquals(color(activity, R.color.canvas_highlight_brown), paint.color)
        tap(activity, R.id.size1)
        assertEquals(30f, paint.strokeWidth)
        tap(activity, R.id.weirdpenlayout)
        assertEquals(color(activity, R.color.canvas_brown), paint.color)
        assertEquals(7f, paint.strokeWidth)

        // The eraser paints white at 35 px.
        tap(activity, R.id.eraserlayout)
        // -1 as an Int is 0xFFFFFFFF, which is opaque white.
        assertEquals(-1, paint.color)
        assertEquals(35f, paint.strokeWidth)
    }

    @Test
    fun undoAndRedoTakeBackAndRestoreStrokes() {
        val activity = sketchFromHome()
        stroke(activity, 20f, 20f, 120f, 20f)
        stroke(activity, 20f, 80f, 120f, 80f)
        val pad = pad(activity)
        assertEquals(2, pad.undoCount)

        tap(activity, R.id.undo)
        assertEquals(1, pad.undoCount)
        assertEquals(1, pad.redoCount)
        assertTrue(activity.findViewById<View>(R.id.redo).isEnabled)
        tap(activity, R.id.undo)
        // After the second undo nothing is left to undo, so its button is disabled.
        assertFalse(activity.findViewById<View>(R.id.undo).isEnabled)
        tap(activity, R.id.redo)
        assertEquals(1, pad.undoCount)
        // A new stroke clears what could be redone.
        stroke(activity, 20f, 140f, 120f, 140f)
        assertEquals(2, pad.undoCount)
        assertEquals(0, pad.redoCount)
        assertFalse(activity.findViewById<View>(R.id.redo).isEnabled)
    }

    @Test
    fun screenshotOfSketchAfterDrawing() {
        val activity = sketchFromHome()
        stroke(activity, 40f, 80f, 260f, 300f)
        tap(activity, R.id.pencillayout)
        tap(activity, R.id.colorred)
        stroke(activity, 260f, 80f, 40f, 300f)
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writes a screenshot of the whole window to target/sketch.png, relative to the working
        // directory, so it can be looked at by hand; nothing is asserted on it.
        File("target").mkdirs()
        FileOutputStream(File("target/sketch.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // The pad shows the strokes: the black one passes through (80, 120) of the pad.
        val pad = pad(activity)
        // The black stroke runs from (40, 80) to (260, 300) with slope 1, so (80, 120), 40 along
        // each axis, lies on it; the red one keeps x + y at 340, while this point sums to 200, so
        // red cannot cover it.
        val pixel = pad.bitmap.getPixel(pad.left + 80, pad.top + 120)
        assertEquals(color(activity, R.color.canvas_black), pixel)
        // Drawing must not have left the sketch screen.
        assertEquals(SketchFragment::class.java, AppDriver.current(activity).javaClass)
    }
}
