/*
 * Builds display models for trashed notes only, from each list a flow emits, and publishes them
 * through the view model's notesLiveData. run collects the flow with TrashNotesCollector, which
 * clears and refills the shared notes list in input order. Each note keeps its pinned value, but
 * that value is not used for sorting. Image files and checklists are loaded on the IO dispatcher
 * before the list is published.
 */
package app.notes.viewmodel

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import entity.NoteEntity
import notes.model.NoteMainModel

class TrashNotesCoroutine(
    val flow: Flow<List<NoteEntity>>,
    val viewModel: NoteVM,
    val notes: ArrayList<NoteMainModel>,
) {
    suspend fun run() {
        // Only upstream failures are caught and logged, after which collection ends. Errors from
        // the factory reads inside emit propagate out of run.
        flow.catch {
            Log.d(viewModel.tag, "getNoteDataForHomeFragment: flow catch : $it")
        }.collect(TrashNotesCollector(notes, viewModel))
    }

    class TrashNotesCollector(
        val notes: ArrayList<NoteMainModel>, val viewModel: NoteVM
    ) : FlowCollector<List<NoteEntity>> {
        override suspend fun emit(value: List<NoteEntity>) {
            notes.clear()
            // Only trashed notes are shown here.
            for (item in value) {
                if (item.trashFlag) {
                    val noteMainModel = NoteMainModel()
                    noteMainModel.noteId = item.id
                    noteMainModel.title = item.title
                    noteMainModel.note = item.note
                    noteMainModel.pinned = item.pinned
                    noteMainModel.color = item.color
                    noteMainModel.imageFlag = item.imageFlag
                    noteMainModel.audioFlag = item.audioFlag
                    noteMainModel.checklistFlag = item.checklistFlag
                    noteMainModel.trashFlag = item.trashFlag


                    if (item.imageFlag) {


                        // Read on the IO dispatcher; the list is published only after imageFile
                        // and checklist are set.
                        withContext(Dispatchers.IO) {
                            val imageFile = viewModel.factory.getImageFile(item.id)
                            noteMainModel.imageFile = imageFile
                        }


                    }

                    if (item.checklistFlag) {


                        // Notes are handled one after another, so the list is published only after
                        // every read has finished.
                        withContext(Dispatchers.IO) {
                            val items = viewModel.factory.getChecklist(item.id)
                            noteMainModel.checklist = items
                        }


                    }


                    notes.add(noteMainModel)
                }
            }
            // LiveData's value setter requires the main thread, so this collector must run in a
            // main-thread coroutine.
            viewModel.notesLiveData.value = notes
        }

    }

}
