/*
 * Logs an error caught from the widget's note data stream under the tag widgetList, and does
 * nothing else with it.
 */
package widget;

import android.util.Log;

import errors.Exceptions;

import kotlin.jvm.functions.Function3;

import coroutines.Continuation;

import base.Unit;

import suspend.DebugMetadata;

import suspend.SuspendLambda;

@DebugMetadata(c = "com.dorretec.photonotes.voicenotes.checklist.widget.WidgetConfigurationActivity$getNoteDataForWidget$2", f = "WidgetConfigurationActivity.kt", l = {}, m = "invokeSuspend")
public final class NoteDataErrorLogger extends SuspendLambda implements Function3 {
    // invoke sets this before the body runs. The log line prints it through string concatenation,
    // so a null shows as "null".
    public Throwable error;

    public NoteDataErrorLogger(Continuation<? super NoteDataErrorLogger> continuation) {
        super(3, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object throwable, Object continuation) {
        NoteDataErrorLogger noteDataErrorLogger = new NoteDataErrorLogger((Continuation) continuation);
        noteDataErrorLogger.error = (Throwable) throwable;
        Unit unit = Unit.INSTANCE;
        noteDataErrorLogger.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Exceptions.throwOnFailure(obj);
        Log.d("widgetList", "getNoteDataForHomeFragment: flow catch : " + this.error);
        return Unit.INSTANCE;
    }
}
