package app.functions;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument function type.
 */
public interface ZeroArgFunction<R> extends Function0<R> {
    /**
     * Takes no input; any state the result depends on must be held by the implementation.
     */
    R invoke();
}
