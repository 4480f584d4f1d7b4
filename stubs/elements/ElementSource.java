// Stand-in for the R8-renamed indexed element source that SourceIterable kind 0 walks (an indexed
// collection of the stdlib copy).
package elements;

public interface ElementSource {
    int size();

    Object get(int index);
}
