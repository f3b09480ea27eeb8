package app.functions;

import lang.Function;

/**
 * A zero-argument function type.
 */
public interface ZeroArgFunction<R> extends Function<R> {
    /**
     * Takes no input; any state the result depends on must be held by the implementation.
     */
    R invoke();
}
