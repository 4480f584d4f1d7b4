// Stand-in for Samsung SmartView's chained result callback (renamed notify.ChainedCallback).
package notify;

public final class ChainedCallback {
    public ChainedCallback(Object first, int kind, Object fallback) {
    }
}
