package app.functions;

import lang.Function;

/**
 * A two-argument function type.
 */
public interface TwoArgFunction<P1, P2, R> extends Function<R> {
    /**
     * Arguments arrive in declaration order: p1 is the P1 value and p2 is the P2 value.
     */
    R invoke(P1 p1, P2 p2);
}
