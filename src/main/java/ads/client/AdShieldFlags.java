/*
 * Holds one boolean flag under a fixed key that defaults to false.
 */
package ads.client;

public final class AdShieldFlags {

    public static final FlagValue<Boolean> ADSHIELD_INSTRUMENTATION_FLAG = FlagValue.booleanFlag("gads:adshield:enable_adshield_instrumentation", false);
}
