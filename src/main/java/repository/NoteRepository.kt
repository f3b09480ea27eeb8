package repository

import app.notes.NoteStorage
import entity.AttachmentEntity
import entity.ChecklistEntry
import entity.ImageFile
import entity.NoteData
import entity.NoteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import notes.model.UpdateByIdModel

/**
 * The notes data the screens and widgets read and write, over the DAO of the one NoteDB.
 * List order follows the "addtobottom" setting: newest first (id DESC) unless notes are added at
 * the bottom (id ASC). The blocking calls must run off the main thread.
 */
class NoteRepository(val noteDao: NoteStorage) {

    /** The same DAO, under the name the widget code uses. */
    val dao: NoteStorage get() = noteDao

    /** Every note, newest first when [desc] is true, oldest first otherwise. */
    fun getNotes(desc: Boolean): Flow<List<NoteEntity>> =
        if (desc) noteDao.getAllNotesNewestFirst() else noteDao.getAllNotesOldestFirst()

    /** Only the notes in the trash, in the same order as [getNotes]. */
    fun getTrashedNotes(desc: Boolean): Flow<List<NoteEntity>> =
        getNotes(desc).map { notes -> notes.filter { it.trashFlag } }

    /** The note's first image (its list thumbnail), or null. Blocking. */
    fun getImageFile(noteId: Int): ImageFile? = noteDao.getImage(noteId)

    /** The note's checklist rows. Blocking. */
    fun getChecklist(noteId: Int): List<ChecklistEntry> = noteDao.getChecklists(noteId)

    /** Inserts a new note with its children and returns its id. Blocking. */
    fun insertNote(
        note: NoteEntity, images: ArrayList<ImageFile>, audios: ArrayList<AttachmentEntity>,
        checklist: ArrayList<ChecklistEntry>, alarm: NoteData?
    ): Int = noteDao.insertNoteData(note, images, audios, checklist, alarm)

    /** Rewrites a stored note and replaces all its children. Blocking. */
    fun updateNote(
        note: UpdateByIdModel, images: ArrayList<ImageFile>, audios: ArrayList<AttachmentEntity>,
        checklist: ArrayList<ChecklistEntry>, alarm: NoteData?
    ) = noteDao.updateNote(
        note.noteId, note.title, note.note, note.pinned, note.color, note.imageFlag, note.audioFlag,
        note.checklistFlag, note.alarmFlag, note.trashFlag, images, audios, checklist, alarm
    )

    /** Deletes the note row; its images, audio, checklist and alarm rows go with it. Blocking. */
    fun deleteNote(noteId: Int) = noteDao.deleteNoteRow(noteId)

    /** Moves the note into the trash (true) or restores it (false). Blocking. */
    fun moveToTrash(noteId: Int, trash: Boolean) = noteDao.setTrashFlag(noteId, trash)
}
