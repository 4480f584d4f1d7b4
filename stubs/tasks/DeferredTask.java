// Stand-in for the R8-merged GMS measurement runnable (renamed tasks.DeferredTask): kind 12, the only one
// built, is the step app.transport.DispatchTask defers to the measurement worker with itself as source.
// The measurement service that step reports to is not here, so running it hands nothing on.
package tasks;

public final class DeferredTask implements Runnable {
    public final int kind;
    public Object source;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
