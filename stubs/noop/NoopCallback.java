// Stand-in for AndroidAsync's NullDataCallback (renamed noop.NoopCallback): drops the data it gets.
package noop;

public class NoopCallback {
    public final int kind;

    public NoopCallback(int kind) {
        this.kind = kind;
    }
}
