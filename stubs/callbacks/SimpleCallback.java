// Stand-in for Samsung SmartView's no-op result callback (renamed callbacks.SimpleCallback).
package callbacks;

public final class SimpleCallback {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }
}
