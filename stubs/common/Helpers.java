// Stand-in for small SDK helpers R8 merged as common.Helpers: the Pangle cache's path join and WhisperLink's
// set of devices whose service exchange is running (the discovery manager's `fourth`).
package common;

public final class Helpers {
    private Helpers() {
    }

    public static String join(StringBuilder base, String separator, String name) {
        return base.append(separator).append(name).toString();
    }

    public static Object newLock() {
        return java.util.Collections.synchronizedSet(new java.util.HashSet<String>());
    }
}
