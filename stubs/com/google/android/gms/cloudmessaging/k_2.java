// Stand-in for GMS cloud messaging's R8-merged runnable (cloudmessaging.k_2); kind 15 is a serial executor
// step: run the task, then hand the executor its next one.
package com.google.android.gms.cloudmessaging;

import app.serial.SerialExecutor;

public class k_2 implements Runnable {
    public final Object owner;
    public final int kind;
    public final Object task;

    public k_2(Object owner, int kind, Object task) {
        this.owner = owner;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            ((Runnable) task).run();
        } finally {
            ((SerialExecutor) owner).scheduleNext();
        }
    }
}
