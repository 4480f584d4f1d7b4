// Stand-in for an AndroidAsync callback (R8-renamed E6.d_2) with one no-argument call.
package E6;

public interface d_2 {
    void m();
}
