/*
 * Rebuilds the shared buffer from each emission of the full notes list and pushes it to the
 * widget. Each kept entity is copied field by field into a new NoteMainModel, with checklistFlag
 * forced to false. After every kept note, owner.showBuffer runs on the main thread, copying buffer
 * into items and refreshing the widget. Image files are fetched in separate IO coroutines and
 * written onto models that are already in the buffer, so a picture can appear only on a later
 * refresh.
 */
package widget

import entity.NoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.model.NoteMainModel

// Collects the full notes list from the flow. When the widget id is -2 only
// pinned notes are shown, otherwise every note that is not in the trash.
// Checklist notes are left out in both cases.
class NoteListCollector(private val owner: NotesRemoteViewsFactory) : FlowCollector<List<NoteEntity>> {

    /**
     * Each emission starts from an empty buffer. For example, with widget id -2 and notes [pinned,
     * unpinned, pinned but trashed], only the first note is kept and the widget refreshes once. If
     * an emission keeps no note, the buffer is cleared but showBuffer is never called, so items
     * keeps showing the previous list.
     */
    override suspend fun emit(value: List<NoteEntity>) {
        owner.buffer.clear()
        value.forEach { noteEntity ->
            if (owner.widgetNoteId == -2) {
                if (!noteEntity.trashFlag && noteEntity.pinned) {
                    if (owner.widgetNoteId == -2) {
                        val noteMainModel = NoteMainModel()
                        noteMainModel.noteId = noteEntity.id
                        noteMainModel.setTitle(noteEntity.title)
                        noteMainModel.setNote(noteEntity.note)
                        noteMainModel.pinned = noteEntity.pinned
                        noteMainModel.color = noteEntity.color
                        noteMainModel.imageFlag = noteEntity.imageFlag
                        noteMainModel.audioFlag = noteEntity.audioFlag
                        // The entity's own checklistFlag is still checked below to decide whether
                        // the model is added at all.
                        noteMainModel.checklistFlag = false
                        noteMainModel.trashFlag = noteEntity.trashFlag
                        if (noteEntity.imageFlag) {
                            // This scope is new and not owner.scope, so cancelling the factory's
                            // scope does not stop the lookup. items holds the same model objects
                            // as buffer, so the file later becomes visible through items too.
                            CoroutineScope(Dispatchers.IO).launch { noteMainModel.imageFile = owner.repository.getImageFile(noteEntity.id) }
                        }
                        if (!noteEntity.checklistFlag) {
                            owner.buffer.add(noteMainModel)
                            // Being inside the loop, this copies the partial buffer once per kept
                            // note rather than once per emission.
                            withContext(Dispatchers.Main) { owner.showBuffer() }
                        }
                    }
                }
            } else if (owner.widgetNoteId != -2) {
                // loadNotes uses this collector only for ids -1 and -2, so this branch is reached
                // with -1: every note not in the trash.
                if (!noteEntity.trashFlag) {
                    if (owner.widgetNoteId != -2) {
                        val noteMainModel = NoteMainModel()
                        noteMainModel.noteId = noteEntity.id
                        noteMainModel.setTitle(noteEntity.title)
                        noteMainModel.setNote(noteEntity.note)
                        noteMainModel.pinned = noteEntity.pinned
                        noteMainModel.color = noteEntity.color
                        noteMainModel.imageFlag = noteEntity.imageFlag
                        noteMainModel.audioFlag = noteEntity.audioFlag
                        noteMainModel.checklistFlag = false
                        noteMainModel.trashFlag = noteEntity.trashFlag
                        if (noteEntity.imageFlag) {
                            CoroutineScope(Dispatchers.IO).launch { noteMainModel.imageFile = owner.repository.getImageFile(noteEntity.id) }
                        }
                        if (!noteEntity.checklistFlag) {
                            owner.buffer.add(noteMainModel)
                            withContext(Dispatchers.Main) { owner.showBuffer() }
                        }
                    }
                }
            }
        }
    }
}
