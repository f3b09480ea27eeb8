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
import model.AttachmentEntity;
import model.ChecklistEntry;
import model.ImageFile;
import model.NoteData;
import model.NoteEntity;
import app.notes.viewmodel.NoteSaver;

import java.util.ArrayList;

/**
 * Duplicate menu action. It first saves the current note under its own id, then saves a separate
 * copy. The copy gets fresh image, audio and checklist objects, and reminder fields only when a
 * reminder is set.
 */
public final class DuplicateNoteAction extends bb.i_2 implements ab.a_2 {
    public final NoteFragment fragment;
    public final PopupWindow popup;

    public DuplicateNoteAction(NoteFragment noteFragment, PopupWindow popupWindow) {
        super(0);
        this.fragment = noteFragment;
        this.popup = popupWindow;
    }

    @Override
    public final Object e() {
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            ((MainActivity) activity).logEvent("note_dialog_duplicate_clicked");
        }
        // Same condition as delete for closing the popup; focus is also cleared from mainLayout.
        if (this.fragment.K() && !this.fragment.w && !this.fragment.L) {
            this.popup.dismiss();
            this.fragment.getBinding().mainLayout.clearFocus();
        }
        // Same emptiness test as delete and share. A title of only spaces passes here, while the
        // title check further down uses isTextBlank.
        boolean hasContent = false;
        CharSequence text = this.fragment.getBinding().notetitle.getText();
        a3.a_2.h(text, "binding.notetitle.text");
        if ((text.length() > 0) == true) {
            hasContent = true;
        } else {
            CharSequence text2 = this.fragment.getBinding().notenote.getText();
            a3.a_2.h(text2, "binding.notenote.text");
            if ((text2.length() > 0) == true) {
                hasContent = true;
            } else {
                NoteFragment.Companion companion = NoteFragment.companion;
                if (NoteFragment.imageList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.audioList.size() > 0) {
                    hasContent = true;
                } else if (this.fragment.checklistItems.size() > 0) {
                    hasContent = true;
                }
            }
        }
        // Empty note: show the toast and return before anything is saved.
        if (!hasContent) {
            Toast.makeText(this.fragment.l0(), this.fragment.getString(R.string.note_is_empty), 0).show();
            return sa.i_2.a;
        }
        NoteFragment noteFragment = this.fragment;
        // Read once for the copy; saveNote below reads the views again.
        String title = noteFragment.getBinding().notetitle.getText().toString();
        String noteText = this.fragment.getBinding().notenote.getText().toString();
        boolean pinned = noteFragment.isPinned;
        int colorIndex = noteFragment.colorIndex;
        NoteFragment.Companion companion = NoteFragment.companion;
        // These flags are taken before saveNote. They decide which attachment types the copy gets
        // and which save path runs.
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
        // The original is saved first, so its current edits are stored along with the copy.
        noteFragment.saveNote(noteFragment.noteId, noteFragment.getBinding().notetitle.getText().toString(),
                noteFragment.getBinding().notenote.getText().toString(), noteFragment.isPinned, noteFragment.colorIndex,
                NoteFragment.imageList.size() > 0, noteFragment.audioList.size() > 0,
                noteFragment.checklistItems.size() > 0, noteFragment.reminderSet);
        // Starts at -1. The same intRef goes to whichever save callback is chosen and to the
        // reminder coroutine.
        bb.m_2 intRef = new bb.m_2();
        intRef.l = -1;
        // New lists of new objects, so the copy shares no entries with the original. Only path,
        // text and checked carry over.
        ArrayList<ImageFile> imageCopies = new ArrayList<>();
        ArrayList<AttachmentEntity> audioCopies = new ArrayList<>();
        ArrayList<ChecklistEntry> checklistCopies = new ArrayList<>();
        NoteData noteData = new NoteData();
        if (hasImages && NoteFragment.imageList.size() > 0) {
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
            for (ChecklistEntry checklistEntry : noteFragment.checklistItems) {
                checklistCopies.add(new ChecklistEntry(checklistEntry.text, checklistEntry.checked));
            }
        }
        // Without a reminder, the fragment gets a fresh NoteData and the copy gets null for
        // noteData. With one, each field is copied from fragment.reminder, falling back to false,
        // "" or 0 when reminder is null.
        if (!noteFragment.reminderSet) {
            noteFragment.reminder = new NoteData();
            noteData = null;
        } else {
            NoteData reminder = noteFragment.reminder;
            boolean reminderSet;
            if ((reminder != null ? Boolean.valueOf(reminder.reminderSet) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.reminderSet;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                reminderSet = value;
            } else {
                reminderSet = false;
            }
            noteData.reminderSet = reminderSet;
            reminder = noteFragment.reminder;
            String reminderNote;
            if ((reminder != null ? reminder.reminderNote : null) != null) {
                if (reminder != null) {
                    reminderNote = reminder.reminderNote;
                } else {
                    reminderNote = null;
                }
                a3.a_2.g(reminderNote);
            } else {
                reminderNote = "";
            }
            noteData.reminderNote = reminderNote;
            reminder = noteFragment.reminder;
            long reminderTime;
            if ((reminder != null ? Long.valueOf(reminder.uReminderTime) : null) != null) {
                NoteData source = noteFragment.reminder;
                Long value;
                if (source != null) {
                    value = source.uReminderTime;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                reminderTime = value;
            } else {
                reminderTime = 0L;
            }
            noteData.uReminderTime = reminderTime;
            reminder = noteFragment.reminder;
            boolean locked;
            if ((reminder != null ? Boolean.valueOf(reminder.isLocked) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isLocked;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                locked = value;
            } else {
                locked = false;
            }
            noteData.isLocked = locked;
            reminder = noteFragment.reminder;
            boolean archived;
            if ((reminder != null ? Boolean.valueOf(reminder.isArchived) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isArchived;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                archived = value;
            } else {
                archived = false;
            }
            noteData.isArchived = archived;
            reminder = noteFragment.reminder;
            boolean trashed;
            if ((reminder != null ? Boolean.valueOf(reminder.isTrashed) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isTrashed;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                trashed = value;
            } else {
                trashed = false;
            }
            noteData.isTrashed = trashed;
            reminder = noteFragment.reminder;
            boolean favorite;
            if ((reminder != null ? Boolean.valueOf(reminder.isFavorite) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isFavorite;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                favorite = value;
            } else {
                favorite = false;
            }
            noteData.isFavorite = favorite;
            reminder = noteFragment.reminder;
            boolean backedUp;
            if ((reminder != null ? Boolean.valueOf(reminder.isBackedUp) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isBackedUp;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                backedUp = value;
            } else {
                backedUp = false;
            }
            noteData.isBackedUp = backedUp;
            reminder = noteFragment.reminder;
            boolean shared;
            if ((reminder != null ? Boolean.valueOf(reminder.isShared) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isShared;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                shared = value;
            } else {
                shared = false;
            }
            noteData.isShared = shared;
            reminder = noteFragment.reminder;
            boolean hidden;
            if ((reminder != null ? Boolean.valueOf(reminder.isHidden) : null) != null) {
                NoteData source = noteFragment.reminder;
                Boolean value;
                if (source != null) {
                    value = source.isHidden;
                } else {
                    value = null;
                }
                a3.a_2.g(value);
                hidden = value;
            } else {
                hidden = false;
            }
            noteData.isHidden = hidden;
        }
        // With a blank title and text, no images and no filled checklist, the copy is saved
        // as "Audio Note" when it has audio and not saved at all otherwise.
        save: {
            NoteSaver saver;
            ab.l_2<Integer, sa.i_2> onSaved;
            NoteEntity noteEntity;
            callSave: {
                titled: {
                    // Title counts only when it is not "" and not blank per isTextBlank. A
                    // counting title or text jumps straight to the titled save.
                    if (!a3.a_2.a(title, "")) {
                        EditText titleView = noteFragment.getBinding().notetitle;
                        a3.a_2.h(titleView, "binding.notetitle");
                        if (!noteFragment.isTextBlank(titleView)) {
                            break titled;
                        }
                    }
                    if (!a3.a_2.a(noteText, "")) {
                        EditText noteView = noteFragment.getBinding().notenote;
                        a3.a_2.h(noteView, "binding.notenote");
                        if (!noteFragment.isTextBlank(noteView)) {
                            break titled;
                        }
                    }
                    // With images the titled save is always taken. Without them, a checklist with
                    // any non-empty item takes it; this path reads checklistAdapter whenever
                    // hasChecklist is true.
                    if (!hasImages) {
                        if (hasChecklist) {
                            CheckListAdapter checklistAdapter = noteFragment.checklistAdapter;
                            Boolean allEmpty;
                            if (checklistAdapter != null) {
                                allEmpty = checklistAdapter.isAllEmpty();
                            } else {
                                allEmpty = null;
                            }
                            a3.a_2.g(allEmpty);
                            if (!allEmpty) {
                                break titled;
                            }
                        }
                        if (hasAudio) {
                            // Audio-only copy: the title becomes "Audio Note" and the callback is
                            // PositionChangeHandler rather than PagerPositionHandler.
                            noteEntity = new NoteEntity("Audio Note", noteText, pinned, colorIndex, hasImages, hasAudio, hasChecklist, noteFragment.reminderSet);
                            // The "thisIsMyAddMoreCheck" row goes into the copy only when
                            // edittMode is FALSE and the note is not editable.
                            if (noteFragment.checklistItems.size() > 0 && a3.a_2.a(NoteFragment.edittMode, Boolean.FALSE) && !noteFragment.isEditable) {
                                checklistCopies.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
                            }
                            saver = noteFragment.getViewModel();
                            onSaved = new PositionChangeHandler(intRef, noteFragment);
                            break callSave;
                        }
                        // Nothing worth copying: the save is skipped. The reminder step, the
                        // edit-mode marker row and shouldLoadNotes below still run.
                        break save;
                    }
                }
                noteEntity = new NoteEntity(title, noteText, pinned, colorIndex, hasImages, hasAudio, hasChecklist, noteFragment.reminderSet);
                if (noteFragment.checklistItems.size() > 0 && a3.a_2.a(NoteFragment.edittMode, Boolean.FALSE) && !noteFragment.isEditable) {
                    checklistCopies.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
                }
                saver = noteFragment.getViewModel();
                onSaved = new PagerPositionHandler(intRef, noteFragment);
            }
            // The one save call, reached from both the titled path and the audio-only path.
            saver.save(noteEntity, imageCopies, audioCopies, checklistCopies, noteData, onSaved);
        }
        // Runs only when wasAttached and reminderSet are both true, and receives the same intRef
        // as the save callback.
        if (noteFragment.wasAttached && noteFragment.reminderSet) {
            c0.b_2.k(jb.q0_2.l, null, new DuplicateSaveCoroutine(noteFragment, intRef, null), 3);
        }
        // In edit mode the marker row goes into the fragment's own checklistItems, not the copy;
        // outside edit mode it was added to the copy above.
        if (noteFragment.checklistItems.size() > 0 && a3.a_2.a(NoteFragment.edittMode, Boolean.TRUE) && !noteFragment.isEditable) {
            noteFragment.checklistItems.add(new ChecklistEntry("thisIsMyAddMoreCheck", false));
        }
        // Set on every non-empty path, including when no copy was saved.
        HomeFragment.shouldLoadNotes = true;
        return sa.i_2.a;
    }
}
