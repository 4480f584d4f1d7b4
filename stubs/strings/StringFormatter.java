// Stand-in for the stdlib's R8-renamed string concatenation helper (strings.StringFormatter).
package strings;

public final class StringFormatter {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
