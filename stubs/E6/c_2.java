// Stand-in for AndroidAsync's gzip parse callback (R8-renamed E6.c_2) handed the bytes read.
package E6;

public interface c_2 {
    void z(Object data);
}
