// Stand-in for the measurement client's session owner (renamed client.SessionHolder).
package client;

public class SessionHolder {
    public final Object session;

    public SessionHolder(Object session) {
        this.session = session;
    }
}
