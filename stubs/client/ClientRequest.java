// Stand-in for a measurement service call made on the client side (renamed client.ClientRequest): the service it
// was made on, which checks its state and holds the core.
package client;

public class ClientRequest {
    public static class Service {
        public final ClientCore core;
        public boolean connected;

        public Service(ClientCore core) {
            this.core = core;
        }

        public void verifyState() {
            if (!connected) throw new IllegalStateException("Not connected");
        }
    }

    public final Service service;

    public ClientRequest(Service service) {
        this.service = service;
    }
}
