package app.notes.handlers;

import android.util.Log;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Elapsed-time listener registered with the wave recorder. It receives the recorder's
 * elapsed value on every tick and logs it; once the value reaches 18000 it
 * programmatically clicks the given button.
 */
public final class ElapsedAutoClickListener extends Lambda implements Function1 {
    public final ImageView button;

    public ElapsedAutoClickListener(ImageView imageView) {
        super(1);
        this.button = imageView;
    }

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        Log.e("recording", "onCreate: time elapsed " + longValue);
        // This check runs on every tick. Each tick whose value is at least 18000 clicks the button
        // again, not just the first one.
        if (longValue >= 18000L) {
            this.button.performClick();
        }
        return Unit.INSTANCE;
    }
}
