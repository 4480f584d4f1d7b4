package connection;

/**
 * A change of network connectivity seen by the explorers.
 */
public final class NetworkEvent {
    public final boolean connected;
    public final String network;

    public NetworkEvent(boolean connected, String network) {
        this.connected = connected;
        this.network = network;
    }

    @Override
    public String toString() {
        return "NetworkEvent(connected=" + connected + ", network=" + network + ")";
    }
}
