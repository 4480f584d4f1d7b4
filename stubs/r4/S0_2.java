// Stand-in for the measurement SDK's session manager (R8 name r4.S0_2; GMS measurement is not served):
// its client (c), worker checks (h0, o0), session state (f0), event log (i0) and logger (zzj).
package r4;

public class S0_2 extends W_2 {
    public final Object c;

    public S0_2(c0_2 client) {
        this.c = client;
    }

    public void h0() {}

    public void o0() {}

    public SessionStore f0() { return ((c0_2) c).j; }

    public Events i0() { return ((c0_2) c).j(); }
}
