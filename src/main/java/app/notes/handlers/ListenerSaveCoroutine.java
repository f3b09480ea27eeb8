/*
 * Coroutine body that re-arms the fragment's reminder under its noteId. It reads
 * reminderConfirmed, reminderSet, noteId and reminder from the fragment when it runs. invoke
 * builds a fresh instance through create and runs invokeSuspend immediately with Unit. There are
 * no suspension points, so the work completes in that one call.
 */
package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import entity.NoteData;
import kotlin.ResultKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment$listeners$1$2", f = "NoteFragment.kt", l = {}, m = "invokeSuspend")
public final class ListenerSaveCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {


    public final NoteFragment fragment;

    public ListenerSaveCoroutine(NoteFragment fragment, kotlin.coroutines.Continuation<? super ListenerSaveCoroutine> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);  this.fragment = fragment;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure result, so a failed resume never touches the reminder.
        ResultKt.throwOnFailure(result);
        NoteFragment current = this.fragment;
        // Reschedules only when the reminder was confirmed, a reminder is set and noteId is
        // non-null. The reminder is cancelled first, then set again for noteId at
        // reminder.time.
        if (current.reminderConfirmed && current.reminderSet
                && current.noteId != null) {

            // This is the overload with no arguments; the fragment, not this coroutine, decides
            // which alarm it cancels.
            current.cancelReminder();
            NoteFragment target = this.fragment;
            Integer noteId = target.noteId;
            // noteId is read again after cancelReminder, and a null at this point fails with
            // NullPointerException.
            kotlin.jvm.internal.Intrinsics.checkNotNull(noteId);
            int id = noteId.intValue();
            NoteData reminder = this.fragment.reminder;
            kotlin.jvm.internal.Intrinsics.checkNotNull(reminder);
            target.scheduleReminder(id, reminder.time);
        }

        return kotlin.Unit.INSTANCE;
    }


    // Each call creates a new instance sharing the same fragment and runs it synchronously.
    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        return ((ListenerSaveCoroutine) (Object) create((kotlinx.coroutines.CoroutineScope) scopeArg, (kotlin.coroutines.Continuation<?>) continuationArg)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) (new ListenerSaveCoroutine(this.fragment, (kotlin.coroutines.Continuation) completion));

    }


}
