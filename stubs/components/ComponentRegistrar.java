// Stand-in for Firebase's ComponentRegistrar as the R8-renamed components (components.ComponentSpec)
// see it: the components a library registers.
package components;

import java.util.List;

public interface ComponentRegistrar {
    List<ComponentSpec> getComponents();
}
