/*
 * Reads a note's checklist entries through the activity's repository and assigns them to the
 * note's model. The work runs as a suspend lambda body with no suspension point, so it completes
 * inside one invokeSuspend call. It reports nothing back except Unit, and the model's checklist
 * field is its only output.
 */
package widget;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import entity.ChecklistEntry;

import entity.NoteEntity;

import notes.model.NoteMainModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

@DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity$getNoteDataForWidget$3$2$3", f = "WidgetConfigurationActivity.kt", l = {}, m = "invokeSuspend")
public final class NoteListLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetConfigurationActivity activity;
    public final NoteEntity request;
    public final NoteMainModel state;

    public NoteListLoaderAlt(WidgetConfigurationActivity widgetConfigurationActivity, NoteEntity noteEntity, NoteMainModel noteMainModel, Continuation<? super NoteListLoaderAlt> continuation) {
        super(2, (Continuation) continuation);
        this.activity = widgetConfigurationActivity;
        this.request = noteEntity;
        this.state = noteMainModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        NoteListLoaderAlt noteListLoaderAlt = new NoteListLoaderAlt(this.activity, this.request, this.state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        noteListLoaderAlt.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoteListLoaderAlt(this.activity, this.request, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The repository's result for the note's ID replaces the previous checklist outright; the
        // two lists are not merged.
        List<ChecklistEntry> checklist = this.activity.getNoteRepository().getChecklist(this.request.id);
        this.state.checklist = checklist;
        return Unit.INSTANCE;
    }
}
