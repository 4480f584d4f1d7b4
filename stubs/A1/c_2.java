// Stand-in for the obfuscated logging hook A1.c_2.h() that BaseFragment calls when a native ad loads, and for
// sqlite-framework's private DBRefHolder (c = the wrapped FrameworkSQLiteDatabase), which R8 merged into it.
package A1;

public class c_2 {
    public Object c;

    public static void h() {
    }
}
