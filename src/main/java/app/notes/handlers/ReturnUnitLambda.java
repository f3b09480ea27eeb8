package app.notes.handlers;

/**
 * Holds no state, so the one INSTANCE is shared; invoke() always returns kotlin.Unit.INSTANCE.
 */
public final class ReturnUnitLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final static ReturnUnitLambda INSTANCE = new ReturnUnitLambda();

    public ReturnUnitLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
