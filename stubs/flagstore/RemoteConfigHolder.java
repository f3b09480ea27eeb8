// Stand-in for a play-services-measurement flag internal that R8 merged into InterstitialAds (the
// flag read behind its Supplier.get()). The library class is obfuscated and has no public name,
// so the stand-in keeps the name the code uses. Nothing in the app calls it.
package flagstore;

import flags.ConfigKeys;

/** Holds the current flag values; with no remote config here they are the defaults. */
public final class RemoteConfigHolder {
    public static final RemoteConfigHolder holder = new RemoteConfigHolder();

    private final Values values = new Values();

    public Values current() {
        return values;
    }

    public static final class Values {
        public Long flagValue() {
            return ConfigKeys.flag.defaultValue;
        }
    }
}
