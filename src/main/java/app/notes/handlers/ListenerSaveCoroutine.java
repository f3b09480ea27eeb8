package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import app.model.NoteData;
import d7.i2_2;

@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment$listeners$1$2", f = "NoteFragment.kt", l = {}, m = "invokeSuspend")
public final class ListenerSaveCoroutine extends wa.h_2 implements ab.p_2 {


    public final NoteFragment fragment;

    public ListenerSaveCoroutine(NoteFragment fragment, ua.d_2<? super ListenerSaveCoroutine> continuation) {
        super(2, (ua.d_2) continuation);  this.fragment = fragment;
    }
    @Override
    public final Object q(Object result) {
        i2_2.k(result);
        NoteFragment current = this.fragment;
        // Reschedules only when the fragment was attached, a reminder is set and noteId is
        // non-null. The reminder is cancelled first, then set again for noteId at
        // reminder.timestamp.
        if (current.wasAttached && current.reminderSet
                && current.noteId != null) {

            current.cancelReminder();
            NoteFragment target = this.fragment;
            Integer noteId = target.noteId;
            a3.a_2.g(noteId);
            int id = noteId.intValue();
            NoteData reminder = this.fragment.reminder;
            a3.a_2.g(reminder);
            target.scheduleReminder(id, reminder.timestamp);
        }

        return sa.i_2.a;
    }


    @Override
    public final Object l(Object value1, Object value2) {
        // Each call builds a new instance with the given completion, then runs its body.
        return ((ListenerSaveCoroutine) d((jb.z_2) value1, (ua.d_2<?>)value2)).q(sa.i_2.a);
    }
    @Override
    public final ua.d_2<sa.i_2> d(Object value,ua.d_2<?> completion) {
        return (ua.d_2<sa.i_2>) (ua.d_2) (new ListenerSaveCoroutine(this.fragment, (ua.d_2) completion));
    }


}
