// Stand-in for Firebase datatransport's TransportContext (renamed app.runtime.DeliveryContext): a backend
// name and the priority its events go out at.
package app.runtime;

import com.google.android.datatransport.Priority;

public final class DeliveryContext {
    public final String backendName;
    public final Priority priority;

    public DeliveryContext(String backendName, Priority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryContext withPriority(Priority priority) {
        return new DeliveryContext(backendName, priority);
    }
}
