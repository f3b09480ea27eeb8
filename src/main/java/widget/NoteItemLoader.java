/*
 * Loads the image file stored for one note and attaches it to that note's model, as a coroutine
 * body with no suspension points. The activity supplies the repository, the entity supplies the
 * ID, and the model receives the result. The model's imageFile therefore changes as a side effect;
 * the return value carries nothing.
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

@DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity$getNoteDataForWidget$3$1$2", f = "WidgetConfigurationActivity.kt", l = {}, m = "invokeSuspend")
public final class NoteItemLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WidgetConfigurationActivity activity;
    public final NoteEntity request;
    public final NoteMainModel state;

    public NoteItemLoader(WidgetConfigurationActivity widgetConfigurationActivity, NoteEntity noteEntity, NoteMainModel noteMainModel, Continuation<? super NoteItemLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = widgetConfigurationActivity;
        this.request = noteEntity;
        this.state = noteMainModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        NoteItemLoader noteItemLoader = new NoteItemLoader(this.activity, this.request, this.state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        noteItemLoader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new NoteItemLoader(this.activity, this.request, this.state, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure result. Otherwise the repository is
        // queried, and whatever it returns, null included, replaces the model's imageFile.
        ResultKt.throwOnFailure(obj);
        ImageFile imageFile = this.activity.getNoteRepository().getImageFile(this.request.id);
        this.state.imageFile = imageFile;
        return Unit.INSTANCE;
    }
}
