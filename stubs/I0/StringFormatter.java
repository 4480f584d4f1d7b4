// Stand-in for an R8-merged string helper (renamed I0.StringFormatter): C joins three parts.
package I0;

public final class StringFormatter {
    public static String C(String a, String b, String c) {
        return a + b + c;
    }
}
