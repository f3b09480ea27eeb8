/*
 * Coroutine body that re-arms the fragment's reminder for the index held in a shared position
 * cell. It reads reminderConfirmed, reminderSet and reminder straight from the fragment when it
 * runs. invoke builds a fresh instance through create, with the same fragment and cell, and runs
 * invokeSuspend at once with Unit. The body has no suspension points, so it finishes within that
 * single call.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import entity.NoteData;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment$duplicate$6", f = "NoteFragment.kt", l = {}, m = "invokeSuspend")

public final class DuplicateSaveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {



    public final NoteFragment fragment;
    // Shared mutable cell whose element is read when the body runs, not when the coroutine is
    // built; -1 marks no position.
    public final kotlin.jvm.internal.Ref.IntRef position;

    public DuplicateSaveCoroutine(NoteFragment fragment, kotlin.jvm.internal.Ref.IntRef position, kotlin.coroutines.Continuation<? super DuplicateSaveCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);  this.fragment = fragment; this.position = position;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine is resumed with a failure, so no reminder work happens on an
        // error result.
        ResultKt.throwOnFailure(result);

        NoteFragment current = this.fragment;
        // Reschedules only when the reminder was confirmed, a reminder is set and position.element is not
        // -1. The old reminder is cancelled first, and the new one uses reminder.time for
        // that position.
        if (current.reminderConfirmed && current.reminderSet && this.position.element != -1) {
            current.cancelReminder(this.position.element);
            NoteFragment target = this.fragment;
            int pos = this.position.element;
            NoteData reminder = this.fragment.reminder;
            // reminderSet alone does not make reminder non-null; a null here fails with
            // NullPointerException instead of reaching scheduleReminder.
            kotlin.jvm.internal.Intrinsics.checkNotNull(reminder);
            target.scheduleReminder(pos, reminder.time);
        }

        return kotlin.Unit.INSTANCE;
    }

   

   
    // Each call makes a new instance via create and runs it synchronously, so repeated invokes
    // never share continuation state.
    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((DuplicateSaveCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation<?>) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new DuplicateSaveCoroutine(this.fragment, this.position, (kotlin.coroutines.Continuation) completion));

    }


}
