// Stand-in for Firebase datatransport's TransportContext (transport-runtime internals, renamed).
package transport;

public class TransportContext {
    public TransportContext withPriority(Object priority) {
        throw new UnsupportedOperationException("Firebase datatransport is not in this build");
    }
}
