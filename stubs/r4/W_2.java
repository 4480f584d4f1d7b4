// Stand-in for a measurement SDK component that logs (R8 name r4.W_2; GMS measurement is not served).
package r4;

public class W_2 {
    private final Logs logs = new Logs();

    public Logs zzj() { return logs; }
}
