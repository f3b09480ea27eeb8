/*
 * Logs a Throwable under the widgetList tag. j ignores its first argument, builds a new handler on
 * the continuation passed third, stores the second argument as error, runs q at once and returns
 * sa.i_2.a once q returns.
 */
package widget;

import android.util.Log;

@wa.e_2(c = "com.dorretec.photonotes.voicenotes.checklist.widget.MyWidgetRemoteViewsFactory$getNoteDataForWidget$2", f = "MyWidgetRemoteViewsFactory.kt", l = {}, m = "invokeSuspend")
public final class WidgetFlowErrorHandler extends wa.h_2 implements ab.q_2 {
    public Throwable error;

    public WidgetFlowErrorHandler(ua.d_2<? super WidgetFlowErrorHandler> continuation) {
        super(3, (ua.d_2) continuation);
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        ua.d_2 continuation = (ua.d_2) obj3;
        WidgetFlowErrorHandler widgetFlowErrorHandler = new WidgetFlowErrorHandler(continuation);
        // The cast means a second argument that is not a Throwable fails here with
        // ClassCastException.
        widgetFlowErrorHandler.error = (Throwable) obj2;
        sa.i_2 unit = sa.i_2.a;
        widgetFlowErrorHandler.q(unit);
        return unit;
    }

    @Override
    public final Object q(Object obj) {
        d7.i2_2.k(obj);
        Log.d("widgetList", "getNoteDataForHomeFragment: flow catch : " + this.error);
        return sa.i_2.a;
    }
}
