// Stand-in for AndroidAsync's no-op completed callback (renamed noop.TimeoutConfig).
package noop;

public class TimeoutConfig {
    public final int kind;

    public TimeoutConfig(int kind) {
        this.kind = kind;
    }
}
