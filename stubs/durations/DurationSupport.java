// Stand-in for the kotlin.time support class whose static TimeConstants reads to load it first.
package durations;

public final class DurationSupport {
    public static final int INIT_MARKER = 0;

    private DurationSupport() {
    }
}
