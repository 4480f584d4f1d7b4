// Stand-in for Samsung SmartView's background task (renamed async.BackgroundTask); kind 17 loads the
// stored standby-TV list, which does not exist without the SDK, so run() finds nothing to load.
package async;

public final class BackgroundTask implements Runnable {
    public final Object owner;
    public final boolean flag;
    public final Object context;
    public final int kind;

    public BackgroundTask(Object owner, boolean flag, Object context, int kind) {
        this.owner = owner;
        this.flag = flag;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
