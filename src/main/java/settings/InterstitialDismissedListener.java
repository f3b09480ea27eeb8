/*
 * Stateless singleton, reached through instance because the constructor is private. It ignores the
 * string and returns Unit, so passing it means nothing follows.
 */
package settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Callback of the settings interstitial: nothing is left to do once it has closed. */
public final class InterstitialDismissedListener implements Function1<String, Unit> {
    public static final InterstitialDismissedListener instance = new InterstitialDismissedListener();

    private InterstitialDismissedListener() {
    }

    @Override
    public Unit invoke(String result) {
        return Unit.INSTANCE;
    }
}
