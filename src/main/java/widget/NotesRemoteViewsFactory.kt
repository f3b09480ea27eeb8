/*
 * Supplies the rows of a home-screen list widget. onCreate reads the stored widget note id and
 * starts collecting database flows on an IO scope. The collectors fill buffer, and showBuffer
 * copies it into items on the main thread and asks the widget to update. getCount and getViewAt
 * read only items. onDestroy cancels the scope and empties items.
 */
package widget

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.dorretec.photonotes.voicenotes.checklist.R
import com.dorretec.photonotes.voicenotes.checklist.widget.NotesAppWidget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.model.NoteMainModel
import repository.NoteRepository
import java.io.ByteArrayOutputStream

class NotesRemoteViewsFactory(val context: Context) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Read by getCount and getViewAt. It is replaced only by copying buffer, here in showBuffer
     * and also by NoteDataLoader's refresher.
     */
    var items: ArrayList<NoteMainModel> = ArrayList()
    /**
     * Staging list that the collectors clear and fill from IO coroutines before it is copied into
     * items.
     */
    val buffer = ArrayList<NoteMainModel>()
    /**
     * -1 (also the default when no preference is stored) means all non-trashed notes, -2 means
     * pinned notes, and any other value is the id of a single note.
     */
    var widgetNoteId = -1

    // Database and repository are created on first use
    val lazyDatabase = lazy(NoteDbLookup(context))
    val lazyRepository = lazy(NoteListProvider(this))

    val repository: NoteRepository get() = lazyRepository.value

    // Runs the collections of the database flows; onDestroy cancels it.
    val scope = CoroutineScope(Dispatchers.IO)

    // The collection of the shown note's checklist rows, replaced on each emission of the note.
    var rowsJob: Job? = null

    // Widget id -1 or -2 loads the note list, any other id loads that single note
    private suspend fun loadNotes(owner: NotesRemoteViewsFactory, notesFlag: Boolean): ArrayList<NoteMainModel> {
        // collect suspends for as long as the flow keeps emitting. So the return, and the refresh
        // after it in onCreate, run only once the flow ends or its error is caught and logged.
        return if (owner.widgetNoteId != -1 && owner.widgetNoteId != -2) {
            owner.repository.dao.getNote(owner.widgetNoteId).catch {
                e -> Log.d("widgetList", "getNoteDataForHomeFragment: flow catch : $e")
            }.collect(NoteItemCollector(owner))
            owner.buffer
        } else {
            owner.repository.getNotes(notesFlag).catch {
                e -> Log.d("widgetList", "getNoteDataForHomeFragment: flow catch : $e")
            }.collect(NoteListCollector(owner))
            owner.buffer
        }
    }

    override fun onCreate() {
        try {
            // Read from the preference file named after the package, under the key widgetnoteid.
            widgetNoteId = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getInt("widgetnoteid", -1)

            // launch returns at once, so onCreate does not wait for any data. items stays empty
            // until the first showBuffer.
            scope.launch {
                loadNotes(this@NotesRemoteViewsFactory, true)
                // Only updates the widget. It does not copy buffer into items.
                withContext(Dispatchers.Main) { WidgetRefreshTask(this@NotesRemoteViewsFactory).invoke() }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Left empty, so the list changes only when a collector's copy into items is followed by a
     * widget update.
     */
    override fun onDataSetChanged() {
    }

    override fun onDestroy() {
        scope.cancel()
        items.clear()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getViewAt(i: Int): RemoteViews? {
        var itemViews = RemoteViews(context.packageName, R.layout.widget_list_item)
        try {
            // The image file is assigned asynchronously, so a note with an image can be drawn
            // without it until a later refresh.
            if (!items[i].imageFlag || items[i].imageFile == null) {
                itemViews.setViewVisibility(R.id.widget_image, View.GONE)
            } else {
                itemViews.setViewVisibility(R.id.widget_image, View.VISIBLE)
                var options = BitmapFactory.Options()
                var noteBitmap = BitmapFactory.decodeFile(items[i].imageFile?.path!!, options)

                var baos = ByteArrayOutputStream()
                noteBitmap?.compress(Bitmap.CompressFormat.JPEG, 1, baos)
                itemViews.setImageViewBitmap(R.id.widget_image, noteBitmap)
            }

            // Checklist rows from NoteDataLoader have an empty title, so only their text is shown.
            if (items[i].title == "") {
                itemViews.setViewVisibility(R.id.widget_title, View.GONE)
            } else {
                itemViews.setViewVisibility(R.id.widget_title, View.VISIBLE)
                itemViews.setTextViewText(R.id.widget_title, items[i].title)
            }

            if (items[i].note == "") {
                itemViews.setViewVisibility(R.id.widget_note, View.GONE)
            } else {
                itemViews.setViewVisibility(R.id.widget_note, View.VISIBLE)
                itemViews.setTextViewText(R.id.widget_note, items[i].note)
            }


            // Colours -10 and -11 mark checked and unchecked checklist rows. Any other colour
            // clears the start drawable of the note text.
            if (items[i].color == -10 || items[i].color == -11) {

            } else {
                itemViews.setTextViewCompoundDrawablesRelative(R.id.widget_note, 0, 0, 0, 0)
            }


            // For example, color -10 puts checkbox__check before the row text, and -11 puts
            // checkbox_uncheck_small there.
            when (items[i].color) {
                -11 -> itemViews.setTextViewCompoundDrawablesRelative(R.id.widget_note, R.drawable.checkbox_uncheck_small, 0, 0, 0)
                -10 -> itemViews.setTextViewCompoundDrawablesRelative(R.id.widget_note, R.drawable.checkbox__check, 0, 0, 0)
            }

            val fillInIntent = Intent()

            // Tapping the row sends its note id as the widget_note_id extra. Checklist rows carry
            // the id of their parent note.
            fillInIntent.putExtra("widget_note_id", items[i].noteId)
            itemViews.setOnClickFillInIntent(R.id.widget_item_parent, fillInIntent)
        } catch (e: Exception) {
        }
        return itemViews
    }

    override fun getLoadingView(): RemoteViews? {
        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(i: Int): Long {
        // Ids are positions, matching hasStableIds returning false.
        return i.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Shows what the collectors gathered: items becomes a copy of buffer (buffer itself is kept),
     * then every widget instance reloads its list. Runs on the main thread.
     */
    fun showBuffer() {
        items.clear()
        items.addAll(buffer)
        NotesAppWidget.updateWidget(context)
    }

    private class WidgetRefreshTask(private val owner: NotesRemoteViewsFactory) {
        suspend operator fun invoke() {
            NotesAppWidget.updateWidget(owner.context)
        }
    }

}
