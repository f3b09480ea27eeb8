/*
 * Holds one boolean flag, set once in the static initializer, defaulting to true.
 */
package ads.client;

public final class DynamicModuleFlags {
    public static final FlagValue<Boolean> DYNAMIC_MODULE_FLAG;

    static {
        DYNAMIC_MODULE_FLAG = FlagValue.booleanFlag("gads:sdk_use_dynamic_module", true);
    }
}
