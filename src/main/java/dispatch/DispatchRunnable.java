/*
 * Holds a DispatchComponent and a DispatchBatch and passes the batch to the component's handle
 * method when run is called.
 */
package dispatch;

import payload.DispatchBatch;

import app.tasks.DispatchComponent;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final DispatchComponent target;
    public final DispatchBatch argument;


    public DispatchRunnable(DispatchComponent dispatchComponent, DispatchBatch dispatchBatch, int kind) {
        this.kind = kind;
        this.target = dispatchComponent;
        this.argument = dispatchBatch;
    }


    @Override
    public final void run() {
        // The switch has only a default branch, so every kind value takes the same path.
        switch (this.kind) {
            default:
                this.target.handle(this.argument);
                break;
        }
    }
}
