// Stand-in for an AndroidAsync holder (R8-renamed D6.e_2) whose m callback is told when it ends.
package D6;

public class e_2 {
    public E6.d_2 m;
}
