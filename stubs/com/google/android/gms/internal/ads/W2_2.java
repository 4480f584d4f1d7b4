// Stand-in for the Google Mobile Ads SDK internal class W2_2 (R8 name): an executor that runs each task
// through a handler.
package com.google.android.gms.internal.ads;

import android.os.Handler;

import java.util.concurrent.Executor;

public class W2_2 implements Executor {
    private final Handler handler;

    public W2_2(Handler handler, int kind) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
