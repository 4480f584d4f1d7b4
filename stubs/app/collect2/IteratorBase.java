// Stand-in for Guava's UnmodifiableIterator as the SDK shades it (renamed app.collect2.IteratorBase).
package app.collect2;

import java.util.Iterator;

public abstract class IteratorBase implements Iterator {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
