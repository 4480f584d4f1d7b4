// Stand-in for Firebase datatransport's TransportRuntime (transport-runtime internals, renamed).
package transport;

public class TransportRuntime {
    public Clock eventClock;
    public Clock uptimeClock;
    public Object scheduler;

    public interface Clock {
        long getTime();
    }
}
