/*
 * Turns each list of note entities emitted by a flow into display models for the home screen and
 * publishes them through the view model's notesLiveData. run collects the flow with
 * HomeNotesCollector, which refills the shared notes list on every emission. Pinned notes come
 * first, then unpinned ones, and trashed notes are dropped. Image files and checklists are loaded
 * on the IO dispatcher before the list is published.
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

class HomeNotesCoroutine(
    val flow: Flow<List<NoteEntity>>,
    val viewModel: NoteVM,
    val notes: ArrayList<NoteMainModel>
) {

    suspend fun run() {
        Log.d("thatswhy", "getNoteDataForHomeFragment:")
        // catch only handles exceptions thrown upstream of it: a failing source is logged,
        // collection ends normally and run returns. An exception thrown inside emit, such as one
        // from the factory reads, is not caught here and propagates out of run.
        flow.catch {
            Log.d(viewModel.tag, "getNoteDataForHomeFragment: flow catch : $it")
        }.collect(HomeNotesCollector(notes, viewModel))
    }


    class HomeNotesCollector(
        val notes: ArrayList<NoteMainModel>,
        val viewModel: NoteVM
    ) : FlowCollector<List<NoteEntity>> {
        /**
         * Each emission rebuilds the whole list from the latest value. Example: A pinned, B
         * unpinned, C pinned and trashed, D pinned gives A, D, B, with input order kept within
         * each group.
         */
        override suspend fun emit(value: List<NoteEntity>) {
            // The list instance given to the constructor is cleared and refilled in place every
            // time, so anything holding it sees it change.
            notes.clear()
            Log.d("whythishappen", "getNoteDataForHomeFragment: ${value.size}")
            // Pinned notes first, then the rest; trashed notes are skipped.
            for (item in value) {
                if (!item.trashFlag && item.pinned) {

                    Log.d(viewModel.tag, "getNoteDataForHomeFragment note : ${item.note}")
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


                        // Read on the IO dispatcher; emit waits for it, so imageFile is set
                        // before the list is published.
                        withContext(Dispatchers.IO) {
                            val imageFile = viewModel.factory.getImageFile(item.id)
                            noteMainModel.imageFile = imageFile
                        }


                    }

                    if (item.checklistFlag) {


                        // Notes are processed one at a time, so a note with both flags makes two
                        // sequential IO switches before the next note starts.
                        withContext(Dispatchers.IO) {
                            val items = viewModel.factory.getChecklist(item.id)
                            noteMainModel.checklist = items
                        }


                    }


                    notes.add(noteMainModel)
                }
            }

            // A second pass over the same input adds the unpinned, non-trashed notes after all
            // pinned ones.
            for (item in value) {
                if (!item.trashFlag && !item.pinned) {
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


                        withContext(Dispatchers.IO) {
                            val imageFile = viewModel.factory.getImageFile(item.id)
                            noteMainModel.imageFile = imageFile
                        }


                    }



                    if (item.checklistFlag) {


                        withContext(Dispatchers.IO) {
                            val items = viewModel.factory.getChecklist(item.id)
                            noteMainModel.checklist = items
                        }


                    }


                    notes.add(noteMainModel)
                }
            }


            // LiveData's value setter must be called on the main thread. withContext returns to
            // the caller's dispatcher, so run has to be collected from a main-thread coroutine.
            viewModel.notesLiveData.value = notes
        }

    }
}
