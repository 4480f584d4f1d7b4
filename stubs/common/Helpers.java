// Stand-in for small SDK helpers R8 merged as common.Helpers: the Pangle cache's path join and WhisperLink's
// lock object.
package common;

public final class Helpers {
    private Helpers() {
    }

    public static String join(StringBuilder base, String separator, String name) {
        return base.append(separator).append(name).toString();
    }

    public static Object newLock() {
        return new Object();
    }
}
