// Stand-in for the stdlib's R8-renamed string concatenation helper (format.StringFormatter).
package format;

public final class StringFormatter {
    // prefix + first + middle + second, e.g. "Invalid index 3, size is 2".
    public static String concatInts(int first, int second, String prefix, String middle) {
        return prefix + first + middle + second;
    }
}
