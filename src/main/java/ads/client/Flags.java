/*
 * Defines two boolean flags, both defaulting to false, that are read from the flag source under
 * their loading-mode keys.
 */
package ads.client;

public final class Flags {
    public static final FlagValue<Boolean> forceDynamiteLoading;
    public static final FlagValue<Boolean> forceLocalLoading;

    static {
        FlagValue<Boolean> booleanFlag = FlagValue.booleanFlag("gad:force_dynamite_loading_enabled", false);
        forceDynamiteLoading = booleanFlag;
        FlagValue<Boolean> booleanFlag2 = FlagValue.booleanFlag("gad:force_local_loading_enabled", false);
        forceLocalLoading = booleanFlag2;
    }
}
