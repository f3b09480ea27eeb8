/*
 * Turns a fixed integer id into one of three component constructions, so one ComponentRegistrar
 * class serves several registrations; the three shared instances carry ids 0, 1 and 2. create
 * switches on that id and either hands the container to a registrar helper or builds a
 * ContextComponent from the container's Context.
 */
package app.components;

import android.content.Context;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import appcontext.ContextComponent;
import appcontext.ContextDependency;

import components.ComponentBuilder;
import components.ComponentContainer;
import components.ComponentRegistrar;

public final class ComponentFactory implements ComponentRegistrar {

    public static final ComponentFactory transportFactory = new ComponentFactory(0);
    public static final ComponentFactory contextFactory = new ComponentFactory(1);
    public static final ComponentFactory remoteConfigFactory = new ComponentFactory(2);

    // Selects which component this instance creates.
    public final int id;

    public ComponentFactory(int id) {
        this.id = id;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Any id other than 0 or 1 reaches the default branch, so new ComponentFactory(7) behaves
        // like remoteConfigFactory.
        switch (id) {

            case 0:
                return TransportRegistrar.a(componentContainer);

            case 1:
                // Id 1 needs a ComponentBuilder; any other container type makes this cast throw
                // ClassCastException.
                ComponentBuilder componentBuilder = (ComponentBuilder) componentContainer;
                Context context = componentBuilder.get(Context.class);
                Class<ContextDependency> clazz = ContextDependency.class;
                componentBuilder.getProvider(clazz);
                return new ContextComponent(context);

            default:
                return RemoteConfigRegistrar.a(componentContainer);
        }
    }
}
