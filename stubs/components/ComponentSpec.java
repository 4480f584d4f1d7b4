// Stand-in for Firebase's Component as R8 renamed it (components.ComponentSpec): a component's name,
// the interfaces it provides, its dependencies, how it is instantiated, its type, its factory and the
// events it publishes.
package components;

import java.util.Set;

public final class ComponentSpec {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    public final int instantiation;
    public final int type;
    public final InstanceFactory factory;
    public final Set events;

    public ComponentSpec(String name, Set interfaces, Set dependencies, int instantiation, int type,
            InstanceFactory factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
