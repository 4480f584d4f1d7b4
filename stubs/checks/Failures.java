// Stand-in for a shaded collection-check helper (renamed checks.Failures).
package checks;

import java.util.Iterator;

public final class Failures {
    public static IllegalArgumentException unexpectedElement(Iterator<?> iterator) {
        return new IllegalArgumentException("expected no more elements, but found " + iterator.next());
    }
}
