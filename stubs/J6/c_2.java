// Stand-in for a GZIPInputFilter header step (R8-renamed J6.c_2): g = the filter, d = the next step.
package J6;

public class c_2 {
    public d_2 g;
    public Object d;
}
