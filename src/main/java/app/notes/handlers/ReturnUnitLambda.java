package app.notes.handlers;

/**
 * Holds no state, so the one INSTANCE is shared; e() always returns sa.i_2.a.
 */
public final class ReturnUnitLambda extends bb.i_2 implements ab.a_2 {
    public final static ReturnUnitLambda INSTANCE = new ReturnUnitLambda();

    public ReturnUnitLambda() {
        super(0);
    }

    @Override
    public final Object e() {
        return sa.i_2.a;
    }
}
