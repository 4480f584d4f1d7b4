// Stand-in for Firebase's ComponentFactory as R8 renamed it (components.InstanceFactory): builds a
// component's instance from the container.
package components;

import inject.DependencyContainer;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
