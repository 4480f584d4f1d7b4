// Stand-in for the Firebase/GMS service connection holder (renamed channel.ConnectionHolder) the idle check
// (MultiTaskCallable kind 5) runs on: a bound handle that expires when unused for idleMillis; update() notes
// the check, reset() drops the handle.
package channel;

public class ConnectionHolder {
    public Object handle;
    public int counter;
    public long lastUsed = System.currentTimeMillis();
    public final long idleMillis;

    public ConnectionHolder(long idleMillis) {
        this.idleMillis = idleMillis;
    }

    public void update() {
        counter++;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - lastUsed >= idleMillis;
    }

    public void reset() {
        handle = null;
    }
}
