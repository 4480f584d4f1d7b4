package sequence;

import java.util.Iterator;

/**
 * The items of source passed through transform, lazily (MappingIterator does the work).
 */
public final class MappingSequence implements Sequence {
	public final Sequence source;
	public final Object transform;

	public MappingSequence(Sequence source, Object transform) {
		this.source = source;
		this.transform = transform;
	}

	@Override
	public Iterator iterator() {
		return new MappingIterator(this);
	}
}
