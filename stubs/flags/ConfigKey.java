// Stand-in for a play-services-measurement flag internal that R8 merged into InterstitialAds (the
// flag read behind its Supplier.get()). The library class is obfuscated and has no public name,
// so the stand-in keeps the name the code uses. Nothing in the app calls it.
package flags;

/** One remote flag with its default value. */
public final class ConfigKey<T> {
    public final String name;
    public final T defaultValue;

    public ConfigKey(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
