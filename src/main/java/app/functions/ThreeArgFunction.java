package app.functions;

import kotlin.jvm.functions.Function3;

/**
 * A three-argument function type.
 */
public interface ThreeArgFunction<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    /**
     * Arguments arrive in declaration order: p1, p2, p3 match P1, P2, P3.
     */
    R invoke(P1 p1, P2 p2, P3 p3);
}
