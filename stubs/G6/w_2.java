// Stand-in for AndroidAsync's R8-renamed HybiParser state (G6.w_2): d = masked, h = length code,
// b = next stage, g = extended length bytes; i() parses on.
package G6;

public class w_2 {
    public boolean d;
    public int h;
    public int b;
    public int g;

    public void i() {
    }
}
