// Stand-in for the measurement client's core (renamed client.ClientCore): checkReady() throws until it was
// initialised.
package client;

public class ClientCore {
    public boolean initialized;

    public void checkReady() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }
}
