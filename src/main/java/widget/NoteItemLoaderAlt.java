/*
 * Fetches the stored image file for a note through the activity's repository and writes it into
 * the note's model. It runs as a suspend lambda whose body never suspends, so one call to
 * invokeSuspend completes the work. Callers see the result only through the model's imageFile
 * field, because the body returns Unit.
 */
package widget;

import com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity;

import kotlin.ResultKt;

import kotlin.jvm.functions.Function2;

import entity.ImageFile;

import entity.NoteEntity;

import notes.model.NoteMainModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity$getNoteDataForWidget$3$2$2", f = "WidgetConfigurationActivity.kt", l = {}, m = "invokeSuspend")
public final class NoteItemLoaderAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetConfigurationActivity activity;
    public final NoteEntity request;
    public final NoteMainModel state;

    public NoteItemLoaderAlt(WidgetConfigurationActivity widgetConfigurationActivity, NoteEntity noteEntity, NoteMainModel noteMainModel, Continuation<? super NoteItemLoaderAlt> continuation) {
        super(2, (Continuation) continuation);
        this.activity = widgetConfigurationActivity;
        this.request = noteEntity;
        this.state = noteMainModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        NoteItemLoaderAlt noteItemLoaderAlt = new NoteItemLoaderAlt(this.activity, this.request, this.state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        noteItemLoaderAlt.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoteItemLoaderAlt(this.activity, this.request, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ImageFile imageFile = this.activity.getNoteRepository().getImageFile(this.request.id);
        this.state.imageFile = imageFile;
        return Unit.INSTANCE;
    }
}
