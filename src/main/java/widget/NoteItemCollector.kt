package widget

import entity.NoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.model.NoteMainModel

// Collects a single note entity from the flow and updates the widget's buffer,
// also loading any associated images or checklist data asynchronously.
class NoteItemCollector(private val owner: NotesRemoteViewsFactory) : FlowCollector<NoteEntity?> {

    /**
     * Checklist notes are kept here, and hasChecklist is carried into checklistFlag. The buffer is
     * cleared first, so each emission replaces the entry and restarts the collection of its rows.
     */
    override suspend fun emit(value: NoteEntity?) {
        // The query emits null once the note is deleted; the widget then keeps what it shows.
        if (value == null) return
        owner.rowsJob?.cancel()
        owner.buffer.clear()
        val notesMainModel = NoteMainModel()
        notesMainModel.noteId = value.id
        notesMainModel.setTitle(value.title)
        notesMainModel.setNote(value.note)
        notesMainModel.pinned = value.pinned
        notesMainModel.color = value.color
        notesMainModel.imageFlag = value.imageFlag
        notesMainModel.audioFlag = value.audioFlag
        notesMainModel.checklistFlag = value.checklistFlag
        notesMainModel.trashFlag = value.trashFlag

        if (value.imageFlag) {
            CoroutineScope(Dispatchers.IO).launch {
                notesMainModel.imageFile = owner.repository.getImageFile(value.id)
            }
        }

        owner.buffer.add(notesMainModel)
        withContext(Dispatchers.Main) {
            owner.showBuffer()
        }

        // The note is added before this job starts, so its checklist rows always come after it in
        // the buffer.
        if (value.checklistFlag) {
            owner.rowsJob = owner.scope.launch {
                NoteDataLoader(owner, value).invoke()
            }
        }
    }
}
