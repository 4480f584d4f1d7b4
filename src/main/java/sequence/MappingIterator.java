/*
 * Lazily applies the owner's transform to each source item as next is called; hasNext passes the
 * source's answer through unchanged, and removal is refused.
 */
package sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;

public final class MappingIterator implements Iterator {
	public final MappingSequence owner;
	public final Iterator iterator;

	public MappingIterator(MappingSequence owner) {
		this.owner = owner;
		iterator = owner.source.iterator();
	}

	@Override
	public boolean hasNext() {
		return iterator.hasNext();
	}

	@Override
	public Object next() {
		return ((Function1) owner.transform).invoke(iterator.next());
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
