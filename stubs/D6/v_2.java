// Stand-in for AndroidAsync's DataCallback (R8-renamed D6.v_2).
package D6;

public interface v_2 {
    void f(q_2 emitter, p_2 data);
}
