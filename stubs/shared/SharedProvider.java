// Stand-in for the shared component holder of the Performance wiring (renamed shared.SharedProvider).
package shared;

public final class SharedProvider {
    private static final SharedProvider INSTANCE = new SharedProvider();

    public static SharedProvider getInstance() {
        return INSTANCE;
    }
}
