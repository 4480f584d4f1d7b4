package connection;

/**
 * A cancellable job that runs on a thread named threadName.
 */
public abstract class BaseTask implements Runnable {
    public String threadName;

    public abstract void cancel();
}
