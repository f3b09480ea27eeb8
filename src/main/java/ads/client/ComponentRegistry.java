/*
 * Registry holding a public map keyed by class objects.
 */
package ads.client;

import java.util.Map;

public final class ComponentRegistry extends ComponentRegistryBase {
    public Map<Class<Object>, Object> entries;
}
