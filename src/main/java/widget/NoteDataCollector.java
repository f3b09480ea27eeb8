package widget;

import android.util.Log;

import app.entities.NoteEntity;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

import java.util.List;

import jb.h0_2;
import jb.o0_2;

import notes.model.NoteMainModel;

/**
 * Rebuilds activity.unpinnedList from each emitted note list. Pinned notes come first, then
 * unpinned ones, and trashed notes are left out.
 */
public final class NoteDataCollector implements mb.c_2 {
    public final WidgetConfigurationActivity activity;

    public NoteDataCollector(WidgetConfigurationActivity widgetConfigurationActivity) {
        this.activity = widgetConfigurationActivity;
    }

    @Override
    public final Object a(Object obj, ua.d_2 continuation) {
        List<NoteEntity> list = (List<NoteEntity>) obj;
        // Cleared on every emission so no notes carry over from an earlier list. Despite its name,
        // it also holds the pinned notes.
        this.activity.unpinnedList.clear();
        Log.d("widgetList", "getNoteDataForHomeFragment: " + list.size());

        // Loop for pinned notes
        for (NoteEntity note : list) {
            // The two loops use opposite tests on pinned, so each non-trashed note is added once.
            // Source order is kept within each group.
            if (!note.trashFlag && note.pinned) {
                Log.d("widgetList", "getNoteDataForHomeFragment note : " + note.note);
                NoteMainModel model = new NoteMainModel();
                model.noteId = note.noteId;
                model.setTitle(note.title);
                model.setNote(note.note);
                model.pinned = note.pinned;
                model.color = note.color;
                model.imageFlag = note.imageFlag;
                model.audioFlag = note.audioFlag;
                model.checklistFlag = note.checklistFlag;
                model.trashFlag = note.trashFlag;

                if (note.imageFlag) {
                    // The loader receives the same model instance that is added below. Anything it
                    // sets shows up on the entry already in the list.
                    c0.b_2.k(
                            d.d_2.a(h0_2.b),
                            null,
                            new WidgetNoteLinkerStarter(this.activity, note, model, null),
                            3
                    );
                }

                if (note.checklistFlag) {
                    c0.b_2.k(
                            d.d_2.a(h0_2.b),
                            null,
                            new NoteListLoader(this.activity, note, model, null),
                            3
                    );
                }

                // The model is added right away, without waiting for the image or checklist
                // loaders.
                this.activity.unpinnedList.add(model);
            }
        }

        // Loop for unpinned notes
        for (NoteEntity note : list) {
            if (!note.trashFlag && !note.pinned) {
                Log.d("widgetList", "getNoteDataForHomeFragment note unpinned : " + note.note);
                NoteMainModel model = new NoteMainModel();
                model.noteId = note.noteId;
                model.setTitle(note.title);
                model.setNote(note.note);
                model.pinned = note.pinned;
                model.color = note.color;
                model.imageFlag = note.imageFlag;
                model.audioFlag = note.audioFlag;
                model.checklistFlag = note.checklistFlag;
                model.trashFlag = note.trashFlag;

                if (note.imageFlag) {
                    c0.b_2.k(
                            d.d_2.a(h0_2.b),
                            null,
                            new NoteItemLoaderAlt(this.activity, note, model, null),
                            3
                    );
                }

                if (note.checklistFlag) {
                    c0.b_2.k(
                            d.d_2.a(h0_2.b),
                            null,
                            new NoteListLoaderAlt(this.activity, note, model, null),
                            3
                    );
                }

                this.activity.unpinnedList.add(model);
            }
        }

        o0_2 dispatcher = h0_2.a;
        // Runs WidgetListRefresher2 only after both loops, so it sees the complete list.
        Object result = c0.b_2.q(
                ob.k_2.a,
                new WidgetListRefresher2(this.activity, null),
                continuation
        );

        // A suspension marker is passed up unchanged. Otherwise the method returns Unit.
        return result == va.a_2.COROUTINE_SUSPENDED ? result : sa.i_2.a;
    }
}
