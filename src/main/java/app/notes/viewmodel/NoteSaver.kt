/*
 * View model for note storage. It passes every change on to NoteRepository and exposes the current
 * note list through LiveData. Inserts, updates, deletes and trash moves are launched on a
 * supervisor IO scope and not awaited; only insert reports back, posting the new id to the main
 * thread. The home and trash loads share one job slot, so starting either one cancels the load
 * that was running, and only the latest load writes to notesLiveData.
 */
package app.notes.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import entity.AttachmentEntity
import entity.ChecklistEntry
import entity.ImageFile
import entity.NoteData
import entity.NoteEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notes.model.NoteMainModel
import notes.model.UpdateByIdModel
import repository.NoteRepository

/** The home screen's name for the same view model. */
typealias NoteVM = NoteSaver

/**
 * View model of the home, note and trash screens. Writes run on an IO scope of their own, so a
 * save started as the screen closes still completes; list loading runs in viewModelScope and
 * publishes through [notesLiveData].
 */
class NoteSaver(val repository: NoteRepository) : ViewModel() {

    val tag = "NoteViewModel"

    /** The repository, under the name the list collectors use. */
    val factory: NoteRepository get() = repository

    val notesLiveData = MutableLiveData<ArrayList<NoteMainModel>>()

    /**
     * SupervisorJob stops one failing write from cancelling the scope or the other writes running
     * with it.
     */
    private val writeScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The list load that is running, if any; null before the first load call.
     */
    private var loadJob: Job? = null

    /**
     * Inserts a new note with its images, audio clips, checklist rows and alarm, then hands the
     * new id to [onInserted] on the main thread.
     */
    fun insertNote(
        note: NoteEntity, images: ArrayList<ImageFile>, audios: ArrayList<AttachmentEntity>,
        checklist: ArrayList<ChecklistEntry>, alarm: NoteData?, onInserted: (Int) -> Unit
    ) {
        writeScope.launch {
            val id = repository.insertNote(note, images, audios, checklist, alarm)
            // Moves to the main thread for the callback, which runs only after the repository
            // insert has returned the id.
            withContext(Dispatchers.Main) { onInserted(id) }
        }
    }

    /** The same insert, under the name the duplicate action uses. */
    fun save(
        note: NoteEntity, images: ArrayList<ImageFile>, audios: ArrayList<AttachmentEntity>,
        checklist: ArrayList<ChecklistEntry>, alarm: NoteData?, onInserted: (Int) -> Unit
    ) = insertNote(note, images, audios, checklist, alarm, onInserted)

    /** Rewrites a stored note and replaces all its children. */
    fun updateNote(
        note: UpdateByIdModel, images: ArrayList<ImageFile>, audios: ArrayList<AttachmentEntity>,
        checklist: ArrayList<ChecklistEntry>, alarm: NoteData?
    ) {
        writeScope.launch { repository.updateNote(note, images, audios, checklist, alarm) }
    }

    /** Deletes the note for good, with all its children. */
    fun deleteNote(noteId: Int) {
        writeScope.launch { repository.deleteNote(noteId) }
    }

    /** Moves the note into the trash (true) or restores it from there (false). */
    fun moveToTrash(noteId: Int, trash: Boolean) {
        writeScope.launch { repository.moveToTrash(noteId, trash) }
    }

    /** The same as [moveToTrash], under the name the trash restore button uses. */
    fun setTrashed(noteId: Int, trash: Boolean) = moveToTrash(noteId, trash)

    /**
     * Starts publishing the home list (pinned notes first, trashed ones left out) into
     * [notesLiveData], newest first when [desc] is true. A new call replaces the previous one.
     */
    fun getNoteDataForHomeFragment(desc: Boolean) {
        // Cancelling first means a quick sort toggle, or a switch to the trash, never leaves two
        // loads writing to notesLiveData at the same time.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Each load gets a new, empty ArrayList. Because it runs in viewModelScope, the load
            // ends when the view model is cleared, unlike the writes above.
            HomeNotesCoroutine(repository.getNotes(desc), this@NoteSaver, ArrayList()).run()
        }
    }

    /**
     * Starts publishing the trashed notes into [notesLiveData], newest first when [desc] is true.
     * A new call replaces the previous one.
     */
    fun getNoteDataForTrash(desc: Boolean) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Uses the same loadJob as the home load, so opening the trash stops the home list
            // from publishing.
            TrashNotesCoroutine(repository.getNotes(desc), this@NoteSaver, ArrayList()).run()
        }
    }
}
