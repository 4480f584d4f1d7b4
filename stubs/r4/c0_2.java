// Stand-in for the measurement SDK's client (R8 name r4.c0_2; GMS measurement is not served): its
// worker (l), stored state (j), configuration (i), whether collection is on (e), its event log (j()).
package r4;

public class c0_2 {
    /** The SDK's worker; h0 checks a call runs there (every call does here). */
    public static class Worker {
        public void h0() {}
    }

    /** The SDK's configuration: each parameter's default. */
    public static class Config {
        public long n0(String appId, q_2 param) { return param.defaultValue; }
    }

    public final Worker l = new Worker();
    public final SessionStore j = new SessionStore();
    public final Config i = new Config();
    public boolean enabled = true;
    private final Events events = new Events();

    public boolean e() { return enabled; }

    public Events j() { return events; }

    /** A component is used only once it is created. */
    public static void d(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void b(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }
}
