// Stand-in for AndroidAsync's SimpleFuture (renamed future.ResultFuture): completes once, with an error or
// a result, unless cancelled first.
package future;

public class ResultFuture implements CancelHandle {
    private boolean done;
    private boolean cancelled;
    public Exception exception;
    public Object result;

    public synchronized boolean cancel() {
        if (done) return false;
        done = true;
        cancelled = true;
        return true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    public synchronized boolean complete(Exception e, Object value) {
        if (done) return false;
        done = true;
        exception = e;
        result = value;
        return true;
    }
}
