/*
 * Pairs a source sequence with a count and hands iteration to a TakeIterator built from this
 * object.
 */
package sequence;

import iteration.TakeIterator;

import java.util.Iterator;

/**
 * Wraps a source sequence together with a non-negative element count.
 */
public final class TakeSequence implements Sequence {
	public final Sequence source;
	/**
	 * Zero is accepted; a negative count makes the constructor throw IllegalArgumentException, so
	 * no such instance is returned.
	 */
	public final int count;

	public TakeSequence(Sequence sequence, int count) {
		source = sequence;
		this.count = count;
		if (count < 0) {
			String message = ("count must be non-negative, but was " + count) + '.';
			throw new IllegalArgumentException(message.toString());
		}
	}

	@Override
	public Iterator iterator() {
		return new TakeIterator(this);
	}
}
