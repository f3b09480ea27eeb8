/*
 * Replaces factory.items with the current contents of factory.buffer and then updates the widgets
 * through NotesAppWidget.updater using the factory's context. d creates a new instance on the
 * given continuation, ignoring its first argument, and l calls q on that instance.
 */
package widget;

import com.dorretec.photonotes.voicenotes.checklist.widget.NotesAppWidget;

@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.widget.MyWidgetRemoteViewsFactory$getNoteDataForWidget$3$1$3", f = "MyWidgetRemoteViewsFactory.kt", l = {}, m = "invokeSuspend")
public final class WidgetListRefresher extends wa.h_2 implements ab.p_2 {
    public final NotesRemoteViewsFactory factory;

    public WidgetListRefresher(NotesRemoteViewsFactory notesRemoteViewsFactory, ua.d_2<? super WidgetListRefresher> continuation) {
        super(2, (ua.d_2) continuation);
        this.factory = notesRemoteViewsFactory;
    }

    @Override
    public final ua.d_2<sa.i_2> d(Object obj, ua.d_2<?> continuation) {
        return (ua.d_2<sa.i_2>) (ua.d_2) new WidgetListRefresher(this.factory, (ua.d_2) continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        return ((WidgetListRefresher) d((jb.z_2) obj, (ua.d_2) obj2)).q(sa.i_2.a);
    }

    @Override
    public final Object q(Object obj) {
        d7.i2_2.k(obj);
        // clear then addAll: e.g. items [a, b] with buffer [c] ends as [c], and an empty buffer
        // leaves items empty while the widgets are still updated.
        this.factory.items.clear();
        this.factory.items.addAll(this.factory.buffer);
        NotesAppWidget.updater.updateWidgets(this.factory.context);
        return sa.i_2.a;
    }
}
