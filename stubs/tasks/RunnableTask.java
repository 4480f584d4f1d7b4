// Stand-in for AndroidAsync's posted BufferedDataSink.end (renamed tasks.RunnableTask, kind 4): ends the sink
// on the server thread.
package tasks;

import app.lifecycle.BufferedAsyncSocket;

public class RunnableTask implements Runnable {
    public final Object target;
    public final int kind;

    public RunnableTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((BufferedAsyncSocket) target).end();
    }
}
