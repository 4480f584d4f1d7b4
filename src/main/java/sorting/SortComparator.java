package sorting;

import com.amazon.whisperlink.service.Description;

import java.util.Comparator;

/**
 * Orders descriptions by service id, so a list of services hashes the same in any order.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        String first = ((Description) a).b;
        String second = ((Description) b).b;
        if (first == null) {
            return second == null ? 0 : -1;
        }
        return second == null ? 1 : first.compareTo(second);
    }
}
