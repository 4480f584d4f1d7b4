/*
 * Lazily yields the items of the owner's source for which the owner's predicate returns the
 * owner's sendWhen value, so sendWhen true keeps matches and false drops them. hasNext and next
 * call computeNext only while state is -1. It pulls source items until one qualifies and caches
 * it, and next hands that item out and resets state.
 */
package sequence;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator {
	public final FilteringSequence owner;
	public final Iterator iterator;
	// -1: next item not computed yet, 0: no more items, 1: nextItem is ready
	public int state = -1;
	public Object nextItem;

	public FilteringIterator(FilteringSequence owner) {
		this.owner = owner;
		iterator = owner.source.iterator();
	}

	public final void computeNext() {
		Iterator iterator = this.iterator;
		Object next = null;
		while (true) {
			if (iterator.hasNext()) {
				next = iterator.next();
				FilteringSequence owner = this.owner;
				Object x = ((Function1) owner.predicate).invoke(next);
				boolean flag = ((Boolean) x).booleanValue();
				// Items whose predicate result differs from sendWhen are skipped; e.g. with
				// sendWhen false, an item giving true is passed over.
				if (flag != this.owner.sendWhen) {
					continue;
				} else {
					break;
				}
			} else {
				state = 0;
				return;
			}
		}
		nextItem = next;
		state = 1;
	}

	@Override
	public boolean hasNext() {
		if (state == -1)
			computeNext();
		return state == 1;
	}

	@Override
	public Object next() {
		if (state == -1)
			computeNext();
		if (state == 0)
			throw new NoSuchElementException();
		Object result = nextItem;
		// Clearing the cache and returning to -1 makes the following call fetch a fresh item; once
		// state is 0 it stays 0.
		nextItem = null;
		state = -1;
		return result;
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException("Operation is not supported for read-only collection");
	}
}
