// Stand-in for a play-services-measurement flag internal that R8 merged into InterstitialAds (the
// flag read behind its Supplier.get()). The library class is obfuscated and has no public name,
// so the stand-in keeps the name the code uses. Nothing in the app calls it.
package flags;

public final class ConfigKeys {
    /** The flag InterstitialAds.get() reads. */
    public static final ConfigKey<Long> flag = new ConfigKey<>("measurement.flag", 0L);

    private ConfigKeys() {
    }
}
