/*
 * Declares storage for notes and their related rows (images, attachments, checklist entries and a
 * NoteData record written through the alarm methods), with Flow results for observed reads and
 * plain calls for writes. NoteStorageHelpers composes those calls: insertNoteWithRows inserts a
 * note and links each related list to the new id, and rewriteNote updates a note's row, clears all
 * its related rows and writes the given lists back under the same id. Both helpers set noteId on
 * the entities they are given and filter checklist entries before saving them.
 */
package app.notes;

import android.util.Log;

import ads.InterstitialAds;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import entity.AttachmentEntity;
import entity.ChecklistEntry;
import entity.ImageFile;
import entity.NoteData;
import entity.NoteEntity;

import kotlinx.coroutines.flow.Flow;

public interface NoteStorage {

    // A) Core Note CRUD
    Flow<NoteEntity> getNote(int noteId);

    Flow<List<NoteEntity>> getAllNotesOldestFirst();

    Flow<List<NoteEntity>> getAllNotesNewestFirst();

    // B) Observable queries
    Flow<List<ChecklistEntry>> observeChecklists(int noteId);

    Flow<List<ImageFile>> getImages(int noteId);

    Flow<List<AttachmentEntity>> getAttachments(int noteId);

    // C) Write/Update Core Fields
    void updateNoteRow(int noteId, String title, String note,
                       boolean pinned,  int color, boolean withImage,
                       boolean withAudio, boolean withChecklist, boolean withAlarm, boolean inTrash);

    void deleteAlarms(int noteId);

    void setTrashFlag(int noteId, boolean inTrash);

    void updateNote(int noteId, String title, String note,
                       boolean pinned,  int color, boolean withImage,
                       boolean withAudio, boolean withChecklist, boolean withAlarm, boolean inTrash,
                       ArrayList<ImageFile> imagesList, ArrayList<AttachmentEntity> attachmentsList, ArrayList<ChecklistEntry> checklistEntries,
                    NoteData alarmData);


    // D) Write/Update Related Tables
    void clearChecklists(int noteId);

    void clearAttachments(int noteId);

    void clearImages(int noteId);

    void insertImagePath(String imagePath, int noteId);

    void deleteNoteRow(int noteId);

    // E) Read Related Tables
    List<ChecklistEntry> getChecklists(int noteId);

    ImageFile getImage(int noteId);

    // F) NoteData helpers
    int insertNoteData(NoteEntity note, ArrayList<ImageFile> imagesList,
                        ArrayList<AttachmentEntity> attachmentsList, ArrayList<ChecklistEntry> checklistEntries,
                        NoteData alarmData);

    // G) Save entities from Entity classes
    void saveAlarm(NoteData noteData);

    void saveAttachment(AttachmentEntity attachment);

    void saveItem(ChecklistEntry checklist);

    long insertNewNote(NoteEntity newNote);

    // H) NoteData query
    Flow<NoteData> getAlarm(int noteId);

    final class NoteStorageHelpers {

        /**
         * Null or empty lists and a null noteData are skipped, so a bare note can be inserted
         * alone; the generated long id is cast to int for every related row and for the return
         * value.
         */
        public static int insertNoteWithRows(NoteStorage storage, NoteEntity note, ArrayList<ImageFile> imagesList, ArrayList<AttachmentEntity> attachmentsList, ArrayList<ChecklistEntry> checklistList, NoteData noteData) {
            // Must run first: each related row below is linked to the id it returns.
            long duplicateId = storage.insertNewNote(note);

            Log.d("duplicateId", "duplicate: " + duplicateId);

            // we insert the duplicate note and set the imagesList with id of created dup
            if (imagesList != null && imagesList.size() > 0) {
                // The copy holds the same ImageFile objects, so setting noteId below also changes
                // the caller's entries; only the iteration runs over the copy.
                ArrayList<ImageFile> images = new ArrayList();
                images.addAll(imagesList);

                Iterator imageIterator = images.iterator();

                while (imageIterator.hasNext()) {
                    ImageFile imgFile = (ImageFile) imageIterator.next();
                    imgFile.noteId = (int) duplicateId;
                    // Images are relinked by imagePath through insertImagePath, not saved like
                    // attachments and checklist entries.
                    storage.insertImagePath(imgFile.path, (int) duplicateId);
                }
            }

            if (attachmentsList != null && attachmentsList.size() > 0) {
                ArrayList<AttachmentEntity> attachments = new ArrayList();
                attachments.addAll(attachmentsList);

                Iterator attachmentIterator = attachments.iterator();

                while (attachmentIterator.hasNext()) {
                    AttachmentEntity att = (AttachmentEntity) attachmentIterator.next();
                    att.noteId = (int) duplicateId;
                    // Attachments are stored whole through saveAttachment, so every field other
                    // than noteId keeps the caller's values.
                    storage.saveAttachment(att);
                }
            }


            if (checklistList != null && checklistList.size() > 0) {
                ArrayList<ChecklistEntry> checklists = new ArrayList();
                checklists.addAll(checklistList);

                // the last entry and blank or "add more" entries are not saved
                int index = 0;
                for (Iterator checklistIterator = checklists.iterator(); checklistIterator.hasNext(); ++index) {
                    ChecklistEntry entry = (ChecklistEntry) checklistIterator.next();
                    // index starts at 0 and only increments, so this throws only after the count
                    // passes Integer.MAX_VALUE.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    // Example: for ["a", "thisIsMyAddMoreCheck", "", "b"], only "a" is saved:
                    // index 1 is the marker text, index 2 is blank and index 3 is the last
                    // position.
                    if (index != checklists.size() - 1 && !InterstitialAds.objectsEqual(entry.text, "") && !InterstitialAds.objectsEqual(entry.text, "thisIsMyAddMoreCheck")) {
                        entry.noteId = (int) duplicateId;
                        storage.saveItem(entry);
                    }
                }
            }

            // update noteData map if any
            if(noteData != null){
                noteData.noteId = (int) duplicateId;   // set the noteId to duplicated note
                storage.saveAlarm(noteData);
            }

            // The same int cast as the stored rows, so callers receive the id those rows were
            // linked to.
            return (int) duplicateId;
        }

        /**
         * Unlike insertNoteWithRows, the three lists must not be null because isEmpty is called on
         * them directly; noteData may be null.
         */
        public static void rewriteNote(NoteStorage storage, int noteId, String title, String note, boolean pinned, int color, boolean withImage, boolean withAudio, boolean withChecklist, boolean withAlarm, boolean inTrash, ArrayList<ImageFile> imagesList, ArrayList<AttachmentEntity> attachmentsList, ArrayList<ChecklistEntry> checklistList, NoteData noteData) {
            InterstitialAds.requireNonNullParameter(title, "title");
            InterstitialAds.requireNonNullParameter(note, "note");

            // a) core insert
            storage.updateNoteRow(noteId, title, note,
                    pinned, color, withImage, withAudio, withChecklist, withAlarm, inTrash);

            // b) clear related rows before inserting the current data
            storage.clearChecklists(noteId);
            // Clearing does not depend on the lists, so passing empty lists leaves the note with
            // no checklist, attachment or image rows, whatever the with-flags say.
            storage.clearAttachments(noteId);
            storage.clearImages(noteId);
            // Runs even when noteData is null, so rewriting with a null noteData removes the
            // note's stored alarm data instead of keeping it.
            storage.deleteAlarms(noteId);

            // c) insert images
            if (!imagesList.isEmpty()) {
                ArrayList<ImageFile> images = new ArrayList();
                images.addAll(imagesList);

                Iterator imageIterator = images.iterator();

                while (imageIterator.hasNext()) {
                    ImageFile imgFile = (ImageFile) imageIterator.next();
                    // As in insertNoteWithRows, this writes noteId onto the caller's ImageFile
                    // objects.
                    imgFile.noteId = noteId;
                    storage.insertImagePath(imgFile.path, noteId);
                }
            }

            // d) insert attachments
            if (!attachmentsList.isEmpty()) {
                ArrayList<AttachmentEntity> attachments = new ArrayList();
                attachments.addAll(attachmentsList);

                Iterator attachmentIterator = attachments.iterator();

                while (attachmentIterator.hasNext()) {
                    AttachmentEntity att = (AttachmentEntity) attachmentIterator.next();
                    att.noteId = noteId;
                    storage.saveAttachment(att);
                }
            }

            // e) insert checklists, skipping the last entry and blank entries
            if (!checklistList.isEmpty()) {
                ArrayList<ChecklistEntry> checklists = new ArrayList();
                checklists.addAll(checklistList);

                int index = 0;
                for (Iterator checklistIterator = checklists.iterator(); checklistIterator.hasNext(); ++index) {
                    ChecklistEntry entry = (ChecklistEntry) checklistIterator.next();
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }

                    // Unlike insertNoteWithRows, the "thisIsMyAddMoreCheck" title is not filtered here.
                    // Example: for ["a", "", "b"], only "a" is saved.
                    if (index != checklists.size() - 1 && !InterstitialAds.objectsEqual(entry.text, "")) {
                        entry.noteId = noteId;
                        storage.saveItem(entry);
                    }
                }
            }

            // f) update noteData map if any
            if(noteData != null){
                noteData.noteId = noteId;   // link the noteData to this note
                storage.saveAlarm(noteData);
            }
        }
    }
}
