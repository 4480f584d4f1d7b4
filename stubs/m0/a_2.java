// Stand-in for customview-poolingcontainer's PoolingContainerListenerHolder (R8-renamed m0.a_2), which the library
// keeps internal: a = the registered listeners.
package m0;

import java.util.ArrayList;

public class a_2 {
    public final ArrayList<Object> a = new ArrayList<>();
}
