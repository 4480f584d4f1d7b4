// Stand-in for UMP's consent-request gate (renamed app.collect2.ConsentGate): its lock and in-flight flag.
package app.collect2;

public class ConsentGate {
    public final Object lock = new Object();
    public boolean requesting;
}
