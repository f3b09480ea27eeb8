package app.functions;

import kotlin.jvm.functions.Function2;

/**
 * A two-argument function type.
 */
public interface TwoArgFunction<P1, P2, R> extends Function2<P1, P2, R> {
    /**
     * Arguments arrive in declaration order: p1 is the P1 value and p2 is the P2 value.
     */
    R invoke(P1 p1, P2 p2);
}
