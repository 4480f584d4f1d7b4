/*
 * left drops on each next, so hasNext turns false at zero though the source has more: count 2 over
 * five items yields two.
 */
package iteration;

import java.util.Iterator;
import java.util.NoSuchElementException;

import sequence.TakeSequence;

/**
 * Hands on the first count items of the TakeSequence's source, then stops.
 */
public final class TakeIterator implements Iterator {
	public int left;
	public final Iterator iterator;

	public TakeIterator(TakeSequence sequence) {
		left = sequence.count;
		iterator = sequence.source.iterator();
	}

	@Override
	public boolean hasNext() {
		return left > 0 && iterator.hasNext();
	}

	@Override
	public Object next() {
		// Guards only the count; once the source runs dry, its own next decides what is thrown.
		if (left == 0)
			throw new NoSuchElementException();
		left--;
		return iterator.next();
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
