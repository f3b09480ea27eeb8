package app.notes.handlers;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Callback invoked with each audio amplitude sample (as an int); it only logs the value. */
public final class AmplitudeLogger extends Lambda implements Function1 {
    /**
     * Holds no state, so this one instance can serve every caller.
     */
    public static final AmplitudeLogger INSTANCE = new AmplitudeLogger();

    public AmplitudeLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // Any Number is accepted and truncated to int. A non-Number argument throws
        // ClassCastException.
        Log.i("recording", "Amplitude : " + ((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
