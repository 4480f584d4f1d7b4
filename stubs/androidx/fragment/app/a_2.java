// Stand-in for an R8-outlined string helper filed under androidx.fragment.app (a_2.k): appends three parts and
// returns the text.
package androidx.fragment.app;

public final class a_2 {
    private a_2() {
    }

    public static String k(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
