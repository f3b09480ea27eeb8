/*
 * Turns each list of notes emitted by a Flow into NoteMainModel items in
 * WidgetConfigurationActivity.unpinnedList, then refreshes the activity on the main thread. emit
 * rebuilds the list from scratch: first the pinned notes that are not in the trash, then the
 * unpinned ones, each group in input order. Notes with images or checklists also get a loader
 * coroutine on the IO dispatcher that receives the same model object. These loaders run
 * independently, and emit does not wait for them before the refresh.
 */
package widget;

import android.util.Log;

import entity.NoteEntity;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import notes.model.NoteMainModel;

public final class NoteDataCollector implements FlowCollector<List<NoteEntity>> {
    public final WidgetConfigurationActivity activity;

    public NoteDataCollector(WidgetConfigurationActivity widgetConfigurationActivity) {
        this.activity = widgetConfigurationActivity;
    }

    @Override
    public final Object emit(List<NoteEntity> list, Continuation<? super Unit> continuation) {
        // The list ends up holding pinned and unpinned models alike; clearing first makes each
        // emission replace the contents instead of appending.
        this.activity.unpinnedList.clear();
        Log.d("widgetList", "getNoteDataForHomeFragment: " + list.size());

        // Loop for pinned notes
        for (NoteEntity note : list) {
            if (!note.trashFlag && note.pinned) {
                Log.d("widgetList", "getNoteDataForHomeFragment note : " + note.note);
                // The model copies id, title, text, pin state, color and the four flags; trashFlag
                // is false here because of the filter above.
                NoteMainModel model = new NoteMainModel();
                model.noteId = note.id;
                model.setTitle(note.title);
                model.setNote(note.note);
                model.pinned = note.pinned;
                model.color = note.color;
                model.imageFlag = note.imageFlag;
                model.audioFlag = note.audioFlag;
                model.checklistFlag = note.checklistFlag;
                model.trashFlag = note.trashFlag;

                if (note.imageFlag) {
                    // Launched in a new IO scope and not joined, so the model is added to the list
                    // below possibly before this loader finishes.
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new NoteItemLoader(this.activity, note, model, null)
                    );
                }

                if (note.checklistFlag) {
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new NoteListLoader(this.activity, note, model, null)
                    );
                }

                this.activity.unpinnedList.add(model);
            }
        }

        // Loop for unpinned notes
        for (NoteEntity note : list) {
            if (!note.trashFlag && !note.pinned) {
                Log.d("widgetList", "getNoteDataForHomeFragment note unpinned : " + note.note);
                NoteMainModel model = new NoteMainModel();
                model.noteId = note.id;
                model.setTitle(note.title);
                model.setNote(note.note);
                model.pinned = note.pinned;
                model.color = note.color;
                model.imageFlag = note.imageFlag;
                model.audioFlag = note.audioFlag;
                model.checklistFlag = note.checklistFlag;
                model.trashFlag = note.trashFlag;

                // The unpinned pass uses the Alt loaders where the pinned pass uses NoteItemLoader
                // and NoteListLoader.
                if (note.imageFlag) {
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new NoteItemLoaderAlt(this.activity, note, model, null)
                    );
                }

                if (note.checklistFlag) {
                    BuildersKt.launch(
                            CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new NoteListLoaderAlt(this.activity, note, model, null)
                    );
                }

                this.activity.unpinnedList.add(model);
            }
        }

        // withContext suspends this emit until WidgetListRefresher2 finishes on the main
        // dispatcher, so the Flow does not deliver the next list before the refresh is done.
        Object result = BuildersKt.withContext(
                Dispatchers.getMain(),
                new WidgetListRefresher2(this.activity, null),
                continuation
        );

        // Passes the suspension marker up unchanged when withContext suspended; otherwise returns
        // Unit.INSTANCE and drops whatever value withContext produced.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
