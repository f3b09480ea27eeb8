package widget

import android.util.Log
import com.dorretec.photonotes.voicenotes.checklist.widget.NotesAppWidget
import entity.ChecklistEntry
import entity.NoteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import notes.model.NoteMainModel

/**
 * Loads the checklist rows of a note into owner.buffer, then copies the buffer
 * into the widget items and updates the widget.
 */
class NoteDataLoader(
    private val owner: NotesRemoteViewsFactory,
    private val note: NoteEntity
) {

    suspend operator fun invoke() {
        owner.repository.dao.observeChecklists(note.id).catch {
            e -> Log.d("widgetList", "getNoteDataForHomeFragment: flow catch : $e")
        }.collect(NoteRowCollector(owner))
    }

    private class NoteRowCollector(
        private val owner: NotesRemoteViewsFactory
    ) : FlowCollector<List<ChecklistEntry>> {

        /**
         * Each row becomes its own list entry with an empty title. Rows are appended without
         * clearing the buffer, once the rows of the last emission are dropped.
         */
        override suspend fun emit(value: List<ChecklistEntry>) {
            owner.buffer.removeAll { it.color == -10 || it.color == -11 }
            for (notesRow in value) {

                val rowModel = NoteMainModel()
                rowModel.noteId = notesRow.noteId
                rowModel.title = ""
                rowModel.setNote(notesRow.text)
                rowModel.pinned = false
                rowModel.imageFlag = false
                rowModel.audioFlag = false
                rowModel.checklistFlag = false
                rowModel.trashFlag = false

                // For rows, color holds the check state instead of a colour, and getViewAt turns
                // -10 and -11 into checkbox icons.
                if (notesRow.checked) rowModel.color = -10 // check- is selected
                else rowModel.color = -11 // -11 = uncheck- is not selected

                owner.buffer.add(rowModel)
            }

            // Refreshes once per emitted row list, not once per row.
            withContext(Dispatchers.Main) {
                WidgetListRefresher(owner).invoke()
            }
        }
    }

    private class WidgetListRefresher(
        private val owner: NotesRemoteViewsFactory
    ) {
        suspend operator fun invoke() {
            // items is replaced wholesale by the buffer, so getCount reflects the buffer at the
            // moment of the copy.
            owner.items.clear()
            owner.items.addAll(owner.buffer)

            NotesAppWidget.updateWidget(owner.context)
        }
    }
}
