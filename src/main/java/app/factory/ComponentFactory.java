/*
 * Produces a Registry from the Item set of a component builder, pairing it with one Policy that is
 * created on first use and then shared by every later call. A static helper appends four strings
 * to a builder in the given order.
 */
package app.factory;

import java.util.Set;

import components.ComponentBuilder;
import components.ComponentContainer;
import components.ComponentRegistrar;
import registry.Item;
import registry.Policy;
import registry.Registry;

public final class ComponentFactory implements ComponentRegistrar {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    @Override
    public Object register(ComponentContainer component) {
        // The cast makes register fail with ClassCastException for any container that is not a
        // ComponentBuilder.
        Set items = ((ComponentBuilder) component).setOf(Item.class);
        // Lazily create the shared instance (double-checked locking)
        Policy context = Policy.instance;
        if (context == null) {
            synchronized (Policy.class) {
                context = Policy.instance;
                if (context == null) {
                    context = new Policy(0);
                    Policy.instance = context;
                }
            }
        }
        return new Registry(items, context);
    }

    public static void appendParts(StringBuilder builder, String p1, String p2, String p3, String p4) {
        builder.append(p1);
        builder.append(p2);
        builder.append(p3);
        builder.append(p4);
    }


}
