// Stand-in for AndroidAsync's CompletedCallback (R8-renamed E6.a_2).
package E6;

public interface a_2 {
    void c(Exception e);
}
