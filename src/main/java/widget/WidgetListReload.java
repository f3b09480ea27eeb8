/*
 * Makes factory.items match factory.buffer and triggers a widget update for the factory's context
 * via NotesAppWidget.updater. l goes through d, which ignores its first argument and returns a new
 * instance tied to the given continuation, then runs q on it.
 */
package widget;

import com.dorretec.photonotes.voicenotes.checklist.widget.NotesAppWidget;

@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.widget.MyWidgetRemoteViewsFactory$getNoteDataForWidget$3$1$6", f = "MyWidgetRemoteViewsFactory.kt", l = {}, m = "invokeSuspend")
public final class WidgetListReload extends wa.h_2 implements ab.p_2 {
    public final NotesRemoteViewsFactory factory;

    public WidgetListReload(NotesRemoteViewsFactory notesRemoteViewsFactory, ua.d_2<? super WidgetListReload> continuation) {
        super(2, (ua.d_2) continuation);
        this.factory = notesRemoteViewsFactory;
    }

    @Override
    public final ua.d_2<sa.i_2> d(Object obj, ua.d_2<?> continuation) {
        return (ua.d_2<sa.i_2>) (ua.d_2) new WidgetListReload(this.factory, (ua.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((WidgetListReload) d((jb.z_2) obj, (ua.d_2) obj2)).q(sa.i_2.a);
    }

    @Override
    public final Object q(Object obj) {
        d7.i2_2.k(obj);
        // Without the clear, repeated runs would keep adding the buffer's elements; with it, items
        // [a, b] and buffer [c] end as [c].
        this.factory.items.clear();
        this.factory.items.addAll(this.factory.buffer);
        NotesAppWidget.updater.updateWidgets(this.factory.context);
        return sa.i_2.a;
    }
}
