package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function type.
 *
 * @param <P1> the parameter type
 * @param <R> the return type
 */
public interface OneArgFunction<P1, R> extends Function1<P1, R> {
    /**
     * Raw-type implementers such as IgnoreStringLambda receive p1 as Object and cast it
     * themselves.
     */
    R invoke(P1 p1);
}
