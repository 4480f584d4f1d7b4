// Stand-in for Samsung SmartView's R8-merged channel action (renamed app.delegate.IndexedAction): kind 11
// runs when the channel's socket has closed, and lets the channel drop it.
package app.delegate;

import app.network.callback.ScreenChannel;

public class IndexedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public IndexedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 11) ((ScreenChannel) owner).setSocket(null);
    }
}
