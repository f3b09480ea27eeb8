package app.notes.handlers;

import com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment;

import app.model.NoteData;
import d7.i2_2;

@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.ui.note.NoteFragment$duplicate$6", f = "NoteFragment.kt", l = {}, m = "invokeSuspend")

public final class DuplicateSaveCoroutine extends wa.h_2 implements ab.p_2 {



    public final NoteFragment fragment;
    public final bb.m_2 position;

    public DuplicateSaveCoroutine(NoteFragment fragment, bb.m_2 position, ua.d_2<? super DuplicateSaveCoroutine> continuation) {
        super(2, (ua.d_2) continuation);  this.fragment = fragment; this.position = position;
    }
    @Override
    public final Object q(Object result) {
        i2_2.k(result);

        NoteFragment current = this.fragment;
        // Reschedules only when the fragment was attached, a reminder is set and position.l is not
        // -1. The old reminder is cancelled first, and the new one uses reminder.timestamp for
        // that position.
        if (current.wasAttached && current.reminderSet && this.position.l != -1) {
            current.cancelReminder();
            NoteFragment target = this.fragment;
            int pos = this.position.l;
            NoteData reminder = this.fragment.reminder;
            a3.a_2.g(reminder);
            target.scheduleReminder(pos, reminder.timestamp);
        }

        return sa.i_2.a;
    }

   

   
    @Override
    public final Object l(Object value1, Object value2) {
        // Each call builds a new instance with the given completion, then runs its body.
        return ((DuplicateSaveCoroutine) d((jb.z_2) value1, (ua.d_2<?>)value2)).q(sa.i_2.a);
    }
    @Override
    public final ua.d_2<sa.i_2> d(Object value,ua.d_2<?> completion) {
        return (ua.d_2<sa.i_2>) (ua.d_2) (new DuplicateSaveCoroutine(this.fragment, this.position, (ua.d_2) completion));
    }


}
