/*
 * Returns its stored value once and then reports itself exhausted. A null value is still returned
 * once, because the flag, not the value, tracks consumption.
 */
package app.collect2;

import java.util.NoSuchElementException;

public final class SingletonIterator extends IteratorBase {
    public boolean consumed;
    public final Object value;

    public SingletonIterator(Object obj) {
        this.value = obj;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.consumed) {
            throw new NoSuchElementException();
        }
        this.consumed = true;
        return this.value;
    }
}
