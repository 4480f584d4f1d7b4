/*
 * Chooses an iterator by kind: 0 walks an ElementSource, 1 walks an ArrayList, and any other value
 * builds a SerializationIterator. The source must hold the type its kind names, or the cast throws
 * ClassCastException.
 */
package sequence;

import elements.ElementSource;
import elements.ElementSourceIterator;

import serialization.SerializationIterator;

import java.util.ArrayList;
import java.util.Iterator;

public final class SourceIterable implements Iterable {
	public final Object source;
	public final int kind;

	public SourceIterable(Object obj, int kind) {
		this.kind = kind;
		source = obj;
	}

	@Override
	public Iterator iterator() {
		switch (kind) {
		case 0: {
			ElementSource iterable = (ElementSource) source;
			return new ElementSourceIterator(iterable);
		}

		case 1:
			return ((ArrayList) source).iterator();
		}
		return new SerializationIterator((kotlinx.serialization.internal.a_2) source);
	}
}
