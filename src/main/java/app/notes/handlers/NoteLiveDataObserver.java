/*
 * One Observer class serves three streams of the note screen, chosen by mode: 0 takes checklist
 * rows, 2 takes the stored note, and any other value takes the note's alarm data. In mode 2, each
 * non-null note sets title, text, pin and colour and calls updateViews. The first such note also
 * registers observers on the note storage for images, clips, checklist and alarm; the last two are
 * new instances of this class in modes 0 and 1. Every write goes into fields of the shared
 * NoteFragment.
 */
package app.notes.handlers;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Observer;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import java.util.List;

import entity.AttachmentEntity;
import entity.ImageFile;
import entity.NoteData;
import entity.NoteEntity;

public final class NoteLiveDataObserver implements Observer {
    public final int mode;
    public final NoteFragment fragment;

    /** The stored note's id; used by mode 2 to observe the note's images, clips, checklist and alarm. */
    public int noteId = -1;
    /** Mode 2 registers the child observers on the first emission only. */
    private boolean childrenObserved;

    public NoteLiveDataObserver(NoteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public NoteLiveDataObserver(NoteFragment fragment, int noteId, int mode) {
        this(fragment, mode);
        this.noteId = noteId;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (mode) {
            case 0: {
                // The list is cleared and refilled in place rather than replaced, so anything
                // holding the checklistItems reference sees the new rows; an empty emission leaves
                // it empty.
                fragment.checklistItems.clear();
                fragment.checklistItems.addAll((List) obj);
                try {
                    // Any exception from the refresh is swallowed, leaving checklistItems updated
                    // even when the views were not refreshed.
                    fragment.refreshChecklist();
                } catch (Exception ignored) {}
                break;
            }
            case 2: {
                // The stored note: text, pin and colour, then its images, clips, checklist and
                // alarm when its flags say it has them.
                NoteEntity note = (NoteEntity) obj;
                // A null emission changes nothing and registers no child observers; a later
                // non-null one still can.
                if (note == null) {
                    break;
                }
                fragment.getBinding().notetitle.setText(note.title);
                fragment.getBinding().notenote.setText(note.note);
                fragment.isPinned = note.pinned;
                fragment.colorIndex = note.color;
                fragment.updateViews();
                // Only the first non-null emission reads the four flags, so an attachment type
                // switched on later gets no observer from this instance.
                if (childrenObserved) {
                    break;
                }
                childrenObserved = true;
                app.notes.NoteStorage dao = fragment.getViewModel().getRepository().getNoteDao();
                // The child observers are bound to the view lifecycle owner, so they stop when the
                // fragment's view is destroyed.
                androidx.lifecycle.LifecycleOwner owner = fragment.getViewLifecycleOwner();
                if (note.imageFlag) {
                    FlowLiveDataConversions.asLiveData(dao.getImages(noteId)).observe(owner, images -> {
                        // imageList is static on NoteFragment, so every instance of the fragment
                        // shares it.
                        NoteFragment.imageList.clear();
                        NoteFragment.imageList.addAll((List<ImageFile>) images);
                        if (fragment.imageAdapter != null) {
                            fragment.imageAdapter.notifyDataSetChanged();
                        }
                        fragment.updateViews();
                    });
                }
                if (note.audioFlag) {
                    FlowLiveDataConversions.asLiveData(dao.getAttachments(noteId)).observe(owner, clips -> {
                        fragment.audioList.clear();
                        fragment.audioList.addAll((List<AttachmentEntity>) clips);
                        if (fragment.audioAdapter != null) {
                            fragment.audioAdapter.notifyDataSetChanged();
                        }
                        fragment.updateViews();
                    });
                }
                if (note.checklistFlag) {
                    FlowLiveDataConversions.asLiveData(dao.observeChecklists(noteId)).observe(owner, new NoteLiveDataObserver(fragment, 0));
                }
                if (note.alarmFlag) {
                    // Mode 1 is handled by the default branch below.
                    FlowLiveDataConversions.asLiveData(dao.getAlarm(noteId)).observe(owner, new NoteLiveDataObserver(fragment, 1));
                }
                break;
            }
            default: {
                // reminderSet becomes true on every emission, even a null one. With a null
                // reminder, each repeat-day field becomes null rather than false, and
                // SaveReminderAction later reads null as false.
                fragment.reminderSet = true;
                fragment.reminder = (NoteData) obj;
                Boolean valueOf = null;
                fragment.repeatSunday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.sunday) : null;
                fragment.repeatMonday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.monday) : null;
                fragment.repeatTuesday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.tuesday) : null;
                fragment.repeatWednesday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.wednesday) : null;
                fragment.repeatThursday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.thursday) : null;
                fragment.repeatFriday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.friday) : null;
                fragment.repeatSaturday = fragment.reminder != null ? Boolean.valueOf(fragment.reminder.saturday) : valueOf;
            }
        }
    }
}
