// Stand-in for the measurement SDK's remote parameters (R8 name r4.q_2; GMS measurement is not served):
// V is the session timeout, 30 minutes unless configured.
package r4;

public final class q_2 {
    public final String name;
    public final long defaultValue;

    private q_2(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static final q_2 V = new q_2("session_timeout", 1800000L);
}
