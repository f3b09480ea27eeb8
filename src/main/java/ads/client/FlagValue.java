/*
 * Typed, named flag that reads its value from a globally registered flag source and falls back to
 * its default. getValue chooses the source getter by valueType. The static factories fix that type
 * for boolean and string flags.
 */
package ads.client;

import java.util.concurrent.atomic.AtomicReference;

public final class FlagValue<T> {
    public final T defaultValue;
    public final String name;
    public final int valueType;

    public final T getValue() {
        FlagSource source = FlagProviders.source.get();
        // If no source is registered, an optional listener is told and the default is returned, so
        // callers always receive a value.
        if (source == null) {
            AtomicReference<FlagAccessListener> atomicReference = FlagProviders.listener;
            FlagAccessListener listener = atomicReference.get();
            if (listener != null) {
                listener.onSourceMissing();
            }
            return this.defaultValue;
        }
        // valueType: 1 boolean, 2 long, 3 double, anything else string
        int typeIndex = valueType - 1;
        // Example: booleanFlag stores valueType 1, so typeIndex is 0 and getBoolean runs.
        // stringFlag stores 4, giving typeIndex 3, which falls through to getString. The default
        // is cast to the boxed type matching the chosen getter, so valueType and the default's
        // type must agree or the cast throws ClassCastException.
        return typeIndex != 0 ? typeIndex != 1 ? typeIndex != 2 ? (T) source.getString(name, (String) this.defaultValue) : (T) source.getDouble(name, (Double) this.defaultValue) : (T) source.getLong(name, (Long) this.defaultValue) : (T) source.getBoolean(name, (Boolean) this.defaultValue);
    }

    public FlagValue(String name, T defaultValue, int valueType) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.valueType = valueType;
    }

    public static FlagValue<String> stringFlag(String name, String defaultValue) {
        return new FlagValue<>(name, defaultValue, 4);
    }

    public static FlagValue<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new FlagValue<>(name, Boolean.valueOf(defaultValue), 1);
    }
}
