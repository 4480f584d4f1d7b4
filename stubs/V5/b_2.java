// Stand-in for an R8-renamed LruCache (V5.b_2) of the given size.
package V5;

public class b_2 {
    public final int maxSize;

    public b_2(int maxSize) {
        this.maxSize = maxSize;
    }
}
