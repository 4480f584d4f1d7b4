// Stand-in for Play Core's R8-renamed module holder (d6.c_2): c = the module it wraps.
package d6;

public class c_2 {
    public final Object c;
    public final int kind;

    public c_2(Object c, int kind) {
        this.c = c;
        this.kind = kind;
    }
}
