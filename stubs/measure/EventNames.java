// Stand-in for GMS measurement's event-name table (renamed measure.EventNames): maps a name in one
// list to the name at the same place in the other. The SDK's own lists can't be had; with them empty,
// every name has no mapping and callers keep it as it is.
package measure;

public final class EventNames {
    public static final String[] sourceNames = {};
    public static final String[] targetNames = {};

    public static String convert(String name, String[] from, String[] to) {
        if (name == null) return null;
        for (int i = 0; i < from.length && i < to.length; i++) {
            if (name.equals(from[i])) return to[i];
        }
        return null;
    }
}
