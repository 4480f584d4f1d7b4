// Stand-in for the R8-renamed iterator over an ElementSource (SourceIterable kind 0): its items by index.
package elements;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementSourceIterator implements Iterator<Object> {
    private final ElementSource source;
    private int index;

    public ElementSourceIterator(ElementSource source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return index < source.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return source.get(index++);
    }
}
