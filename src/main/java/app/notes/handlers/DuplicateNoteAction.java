/*
 * Duplicates the open note from its popup menu. After logging and closing the popup, it refuses an
 * empty note with a toast. Otherwise it saves the current note, then builds new image, audio and
 * checklist lists plus an optional reminder copy. A labelled-block ladder picks the title of the
 * copy, or decides to skip saving, and passes everything to the view model's save with a position
 * callback. When a confirmed reminder exists, a coroutine is launched, the live checklist may get
 * its add-more marker, and HomeFragment's shouldLoadNotes flag is raised.
 */
package app.notes.handlers;

import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.adapters.CheckListAdapter;
import com.dorretec.photonotes.voicenotes.checklist.MainActivity;
import com.dorretec.photonotes.voicenotes.checklist.R;
import com.dorretec.photonotes.voicenotes.checklist.ui.home.HomeFragment;
import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;
import entity.AttachmentEntity;
import entity.ChecklistEntry;
import entity.ImageFile;
import entity.NoteData;
import entity.NoteEntity;
import app.notes.viewmodel.NoteSaver;

import java.util.ArrayList;

public final class DuplicateNoteAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NoteFragment fragment;
    public final PopupWindow popup;

    public DuplicateNoteAction(NoteFragment noteFragment, PopupWindow popupWindow) {
        super(0);
        this.fragment = noteFragment;
        this.popup = popupWindow;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_dialog_duplicate_clicked");
        }
        // Besides dismissing the popup, clearFocus on the root takes focus away from the text
        // fields, and both happen only while the fragment is visible and not being removed or
        // detached.
        if (this.fragment.isVisible() && !this.fragment.isRemoving() && !this.fragment.isDetached()) {
            this.popup.dismiss();
            this.fragment.getBinding().getRoot().clearFocus();
        }
        // Same emptiness test as the delete and share actions: any title or body length above
        // zero, or at least one image, audio clip or checklist row.
        boolean hasContent = false;
        CharSequence text = this.fragment.getBinding().notetitle.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "binding.notetitle.text");
        if ((text.length() > 0) == true) {
            hasContent = true;
        } else {
            CharSequence noteBodyText = this.fragment.getBinding().notenote.getText();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noteBodyText, "binding.notenote.text");
            if ((noteBodyText.length() > 0) == true) {
                hasContent = true;
            } else {
                if (NoteFragment.imageList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.audioList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.checklistItems.size() > 0) {
                    hasContent = true;
                }
            }
        }
        if (!hasContent) {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.note_is_empty), 0).show();
            return kotlin.Unit.INSTANCE;
        }
        NoteFragment noteFragment = this.fragment;
        // Title and body are captured here and later compared with "" to choose the name of the
        // copy.
        String title = noteFragment.getBinding().notetitle.getText().toString();
        String noteText = this.fragment.getBinding().notenote.getText().toString();
        boolean pinned = noteFragment.isPinned;
        int colorIndex = noteFragment.colorIndex;
        // These three flags are taken once and reused in the copy loops, in the NoteEntity and in
        // the naming ladder.
        boolean hasImages;
        if (NoteFragment.imageList.size() > 0) {
            hasImages = true;
        } else {
            hasImages = false;
        }
        boolean hasAudio;
        if (noteFragment.audioList.size() > 0) {
            hasAudio = true;
        } else {
            hasAudio = false;
        }
        boolean hasChecklist;
        if (noteFragment.checklistItems.size() > 0) {
            hasChecklist = true;
        } else {
            hasChecklist = false;
        }
        // Called on the fragment with its live field values before any copy is built, so this step
        // runs even when the ladder below later skips saving the copy.
        noteFragment.saveNote(noteFragment.noteId, noteFragment.getBinding().notetitle.getText().toString(),
                noteFragment.getBinding().notenote.getText().toString(), noteFragment.isPinned, noteFragment.colorIndex,
                NoteFragment.imageList.size() > 0, noteFragment.audioList.size() > 0,
                noteFragment.checklistItems.size() > 0, noteFragment.reminderSet);
        // Starts at -1 and is shared by the save callback and the reminder coroutine.
        kotlin.jvm.internal.Ref.IntRef intRef = new kotlin.jvm.internal.Ref.IntRef();
        intRef.element = -1;
        // The copy lists start empty and are filled only for the parts the flags report, so a note
        // without audio passes an empty audio list rather than null.
        ArrayList<ImageFile> imageCopies = new ArrayList<>();
        ArrayList<AttachmentEntity> audioCopies = new ArrayList<>();
        ArrayList<ChecklistEntry> checklistCopies = new ArrayList<>();
        NoteData noteData = new NoteData();
        if (hasImages && NoteFragment.imageList.size() > 0) {
            // Each image copy is a new ImageFile made from the path alone.
            for (ImageFile imageFile : NoteFragment.imageList) {
                imageCopies.add(new ImageFile(imageFile.path));
            }
        }
        if (hasAudio && noteFragment.audioList.size() > 0) {
            for (AttachmentEntity attachmentEntity : noteFragment.audioList) {
                audioCopies.add(new AttachmentEntity(attachmentEntity.path));
            }
        }
        if (hasChecklist && noteFragment.checklistItems.size() > 0) {
            // Rows are copied with their text and checked state into new entries, so the copy does
            // not share row objects with the fragment.
            for (ChecklistEntry checklistEntry : noteFragment.checklistItems) {
                checklistCopies.add(new ChecklistEntry(checklistEntry.text, checklistEntry.checked));
            }
        }
        // Without a reminder, the fragment gets a fresh empty NoteData and save receives null in
        // place of reminder data.
        if (!noteFragment.reminderSet) {
            noteFragment.reminder = new NoteData();
            noteData = null;
        } else {
            // Each reminder field is copied into noteData through the same null-safe pattern. The
            // boxed value is non-null whenever the reminder is, so the defaults of false, an empty
            // phrase and time 0 apply only when fragment.reminder is null.
            NoteData reminder = noteFragment.reminder;
            boolean reminderSet;
            if ((reminder != null ? Boolean.valueOf(reminder.phraseFlag) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.phraseFlag;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                reminderSet = value;
            } else {
                reminderSet = false;
            }
            noteData.phraseFlag = reminderSet;
            reminder = noteFragment.reminder;
            String reminderNote;
            if ((reminder != null ? reminder.phrase : null) != null) {
                if (reminder != null) {
                    reminderNote = reminder.phrase;
                } else {
                    reminderNote = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(reminderNote);
            } else {
                reminderNote = "";
            }
            noteData.phrase = reminderNote;
            reminder = noteFragment.reminder;
            long reminderTime;
            if ((reminder != null ? Long.valueOf(reminder.time) : null) != null) {
                NoteData source = noteFragment.reminder;
                Long value;
                if (source != null) {
                    value = source.time;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                reminderTime = value;
            } else {
                reminderTime = 0L;
            }
            noteData.time = reminderTime;
            reminder = noteFragment.reminder;
            boolean mondayCopy;
            if ((reminder != null ? Boolean.valueOf(reminder.monday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.monday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                mondayCopy = value;
            } else {
                mondayCopy = false;
            }
            noteData.monday = mondayCopy;
            reminder = noteFragment.reminder;
            boolean tuesdayCopy;
            if ((reminder != null ? Boolean.valueOf(reminder.tuesday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.tuesday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                tuesdayCopy = value;
            } else {
                tuesdayCopy = false;
            }
            noteData.tuesday = tuesdayCopy;
            reminder = noteFragment.reminder;
            // trashed carries the copied wednesday flag; shared and hidden below carry saturday
            // and sunday.
            boolean trashed;
            if ((reminder != null ? Boolean.valueOf(reminder.wednesday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.wednesday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                trashed = value;
            } else {
                trashed = false;
            }
            noteData.wednesday = trashed;
            reminder = noteFragment.reminder;
            boolean thursdayCopy;
            if ((reminder != null ? Boolean.valueOf(reminder.thursday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.thursday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                thursdayCopy = value;
            } else {
                thursdayCopy = false;
            }
            noteData.thursday = thursdayCopy;
            reminder = noteFragment.reminder;
            boolean fridayCopy;
            if ((reminder != null ? Boolean.valueOf(reminder.friday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.friday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                fridayCopy = value;
            } else {
                fridayCopy = false;
            }
            noteData.friday = fridayCopy;
            reminder = noteFragment.reminder;
            boolean shared;
            if ((reminder != null ? Boolean.valueOf(reminder.saturday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.saturday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                shared = value;
            } else {
                shared = false;
            }
            noteData.saturday = shared;
            reminder = noteFragment.reminder;
            boolean hidden;
            if ((reminder != null ? Boolean.valueOf(reminder.sunday) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.sunday;
                } else {
                    value = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(value);
                hidden = value;
            } else {
                hidden = false;
            }
            noteData.sunday = hidden;
        }
        // With a blank title and text, no images and no filled checklist, the copy is saved
        // as "Audio Note" when it has audio and not saved at all otherwise.
        save: {
            // The labels steer control: break titled jumps to the titled save, break callSave
            // skips to the save call with the audio-note setup, and break save skips saving
            // altogether.
            NoteSaver saver;
            kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onSaved;
            NoteEntity noteEntity;
            callSave: {
                titled: {
                    // A title leads to the titled save only if it differs from "" and isTextBlank
                    // rejects it, so a title of spaces falls through to the body check.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(title, "")) {
                        EditText titleView = noteFragment.getBinding().notetitle;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(titleView, "binding.notetitle");
                        if (!noteFragment.isTextBlank(titleView)) {
                            break titled;
                        }
                    }
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(noteText, "")) {
                        EditText noteView = noteFragment.getBinding().notenote;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(noteView, "binding.notenote");
                        if (!noteFragment.isTextBlank(noteView)) {
                            break titled;
                        }
                    }
                    // Any image sends the note to the titled save even when the title and body are
                    // blank; for example, a note with no text and one image is saved with an empty
                    // title.
                    if (!hasImages) {
                        if (hasChecklist) {
                            CheckListAdapter checklistAdapter = noteFragment.checklistAdapter;
                            Boolean allEmpty;
                            if (checklistAdapter != null) {
                                allEmpty = checklistAdapter.isAllEmpty();
                            } else {
                                allEmpty = null;
                            }
                            // checkNotNull throws when the note has checklist rows but
                            // checklistAdapter is null, so hasChecklist requires the adapter to be
                            // set.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(allEmpty);
                            if (!allEmpty) {
                                break titled;
                            }
                        }
                        if (hasAudio) {
                            // The literal "Audio Note" replaces the blank title, while the body
                            // text still goes in as typed.
                            noteEntity = new NoteEntity("Audio Note", noteText, pinned, colorIndex, hasImages, hasAudio, hasChecklist, noteFragment.reminderSet);
                            // The add-more marker row is appended to the copies only when editMode
                            // is exactly FALSE; a null editMode does not match, and an editable
                            // fragment gets no marker either.
                            if (noteFragment.checklistItems.size() > 0 && kotlin.jvm.internal.Intrinsics.areEqual(NoteFragment.editMode, Boolean.FALSE) && !noteFragment.isEditable) {
                                checklistCopies.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
                            }
                            saver = noteFragment.getViewModel();
                            // The audio-note path uses PositionChangeHandler, whereas the titled
                            // path uses PagerPositionHandler; both receive the same intRef.
                            onSaved = new PositionChangeHandler(intRef, noteFragment);
                            break callSave;
                        }
                        // Reached with no images, no filled checklist and no audio, so nothing is
                        // saved, but the code after the block still runs.
                        break save;
                    }
                }
                // The copy keeps the title as typed, including any surrounding spaces.
                noteEntity = new NoteEntity(title, noteText, pinned, colorIndex, hasImages, hasAudio, hasChecklist, noteFragment.reminderSet);
                if (noteFragment.checklistItems.size() > 0 && kotlin.jvm.internal.Intrinsics.areEqual(NoteFragment.editMode, Boolean.FALSE) && !noteFragment.isEditable) {
                    checklistCopies.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
                }
                saver = noteFragment.getViewModel();
                onSaved = new PagerPositionHandler(intRef, noteFragment);
            }
            // noteData is null here whenever reminderSet is false.
            saver.save(noteEntity, imageCopies, audioCopies, checklistCopies, noteData, onSaved);
        }
        // Runs only when reminderConfirmed and reminderSet are both true, and receives the same intRef
        // as the save callback.
        if (noteFragment.reminderConfirmed && noteFragment.reminderSet) {
            // Launched in GlobalScope with an empty context, so this coroutine's lifetime is not
            // tied to the fragment.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DuplicateSaveCoroutine(noteFragment, intRef, null));
        }
        // In edit mode the marker goes onto the fragment's live list instead of the copies, and
        // only when the last row is not already the marker. The size check keeps get(size - 1)
        // from running on an empty list.
        if (noteFragment.checklistItems.size() > 0 && kotlin.jvm.internal.Intrinsics.areEqual(NoteFragment.editMode, Boolean.TRUE) && !noteFragment.isEditable
                && !"thisIsMyAddMoreCheck".equals(noteFragment.checklistItems.get(noteFragment.checklistItems.size() - 1).text)) {
            noteFragment.checklistItems.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
        }
        // Set on every path past the emptiness check, including the one where the copy was not
        // saved.
        HomeFragment.shouldLoadNotes = true;
        return kotlin.Unit.INSTANCE;
    }
}
