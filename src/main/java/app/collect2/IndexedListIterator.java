/*
 * Walks a zzdd list by position in both directions, reading elements only through get(i), and
 * rejects add and set. The size is taken once at construction, so hasNext compares the cursor with
 * that snapshot rather than the list's current length. The cursor sits between elements: next
 * reads at index and then advances, while previous steps back and then reads.
 */
package app.collect2;

import com.google.android.gms.internal.consent_sdk.zzdd;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class IndexedListIterator extends IteratorBase implements ListIterator {
    public final int size;
    public int index;
    public final zzdd list;

    public IndexedListIterator(zzdd list, int i) {
        super();
        int size = list.size();
        // A position equal to size is allowed and places the cursor after the last element, so
        // only previous can move. For a list of 3, positions 0 to 3 pass and 4 throws.
        if (i < 0 || i > size) {
            throw new IndexOutOfBoundsException(Preconditions.badPositionIndex(i, size, "index"));
        }
        this.size = size;
        this.index = i;
        this.list = list;
    }

    public final Object getElement(int i) {
        return this.list.get(i);
    }

    @Override // java.util.ListIterator
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.ListIterator, java.util.Iterator
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return getElement(i);
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.index = i;
        return getElement(i);
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        // At the start this is -1, matching hasPrevious being false.
        return this.index - 1;
    }

    @Override // java.util.ListIterator
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
