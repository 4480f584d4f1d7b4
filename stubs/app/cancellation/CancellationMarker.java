// Stand-in for the AbstractFuture cancellation value (renamed app.cancellation.CancellationMarker) that a
// cancelled work future holds.
package app.cancellation;

public final class CancellationMarker {
    public final boolean interrupt;

    public CancellationMarker(boolean interrupt) {
        this.interrupt = interrupt;
    }
}
