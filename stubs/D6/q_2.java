// Stand-in for AndroidAsync's DataEmitter (R8-renamed D6.q_2).
package D6;

public interface q_2 {
}
