// Stand-in for an SDK component (R8-renamed app.tasks.DispatchComponent) that dispatch.DispatchRunnable hands a
// batch to; its SDK is not in the tree, so only the called member is here.
package app.tasks;

import payload.DispatchBatch;

public interface DispatchComponent {
    void handle(DispatchBatch batch);
}
