// Stand-in for AndroidAsync's R8-renamed HTTP response body reader (G6.d_2): l = completed, k() reports the end.
package G6;

public class d_2 {
    public boolean l;

    public void k(Exception e) {
    }
}
