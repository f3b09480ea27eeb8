/*
 * Coroutine body that resets a note's reminder. It acts only when the reminder is both set and
 * confirmed on a note that has an id: it cancels the fragment's current reminder and then
 * schedules one for that id at the stored reminder time. BackPressCallback launches it on the main
 * dispatcher, so the fragment is read on the UI thread. create and invoke each build a fresh job
 * bound to the same fragment; invoke runs the body at once and returns Unit.
 */
package app.notes.handlers;

import ads.InterstitialAds;

import kotlin.jvm.functions.Function2;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import entity.NoteData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment$pandaBackPress$1$handleOnBackPressed$1", f = "NoteFragment.kt", l = {}, m = "invokeSuspend")
public final class SaveNoteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NoteFragment fragment;

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineScope scope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        SaveNoteJob job = new SaveNoteJob(fragment, continuation);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any fragment state is read.
        ResultKt.throwOnFailure(obj);

        NoteFragment fragment = this.fragment;
        // All three conditions must hold. With a null noteId, or with either flag false, nothing
        // is cancelled or scheduled.
        if (fragment.reminderConfirmed && fragment.reminderSet && fragment.noteId != null) {
            fragment.cancelReminder();
            Integer noteId = this.fragment.noteId;
            InterstitialAds.requireNonNull(noteId);
            int intValue = noteId;
            NoteData reminder = this.fragment.reminder;
            // A null reminder object makes reminderTime null, and that value then reaches the null
            // check below instead of the scheduler.
            Long reminderTime = (reminder != null) ? new Long(reminder.time) : null;
            InterstitialAds.requireNonNull(reminderTime);
            this.fragment.scheduleReminder(intValue, reminderTime);
        }
        return Unit.INSTANCE;
    }

    public SaveNoteJob(NoteFragment fragment, Continuation<? super SaveNoteJob> continuation) {
        // Arity 2 matches the two arguments of invoke: the scope and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveNoteJob(fragment, (Continuation) continuation);
    }
}
