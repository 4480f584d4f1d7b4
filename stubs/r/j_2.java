// Stand-in for androidx.collection's R8-renamed map values view (r.j_2).
package r;

public abstract class j_2<E> extends java.util.AbstractCollection<E> {
}
