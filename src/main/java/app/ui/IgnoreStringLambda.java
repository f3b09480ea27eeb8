/*
 * A one-argument Kotlin function that rejects a null String through requireNonNullParameter and
 * otherwise does nothing, returning Unit; one shared instance serves every caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

import ads.InterstitialAds;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class IgnoreStringLambda extends Lambda implements Function1 {
    public static final IgnoreStringLambda instance = new IgnoreStringLambda();

    public IgnoreStringLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        InterstitialAds.requireNonNullParameter((String) value, "it");
        return Unit.INSTANCE;
    }
}
