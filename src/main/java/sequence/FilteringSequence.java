package sequence;

import java.util.Iterator;

/**
 * The items of source for which predicate answers sendWhen (FilteringIterator does the work).
 */
public final class FilteringSequence implements Sequence {
	public final Sequence source;
	public final boolean sendWhen;
	public final Object predicate;

	public FilteringSequence(Sequence source, boolean sendWhen, Object predicate) {
		this.source = source;
		this.sendWhen = sendWhen;
		this.predicate = predicate;
	}

	@Override
	public Iterator iterator() {
		return new FilteringIterator(this);
	}
}
