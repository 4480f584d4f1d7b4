// Stand-in for kotlinx.serialization's R8-renamed iterator over a descriptor's element names.
package serialization;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SerializationIterator implements Iterator<Object> {
    private final kotlinx.serialization.internal.a_2 descriptor;
    private int index;

    public SerializationIterator(kotlinx.serialization.internal.a_2 descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public boolean hasNext() {
        return index < descriptor.elementNames.length;
    }

    @Override
    public Object next() {
        if (!hasNext()) throw new NoSuchElementException();
        return descriptor.elementNames[index++];
    }
}
