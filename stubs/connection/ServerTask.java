// Stand-in for the WhisperLink SDK's server task (renamed connection.ServerTask): a named job whose run
// is process() and whose cancel is interrupt().
package connection;

public abstract class ServerTask extends BaseTask {
    public final Object owner;

    public ServerTask(String name, Object owner) {
        this.threadName = name;
        this.owner = owner;
    }

    public abstract void process();

    public abstract void interrupt();

    @Override
    public void run() {
        process();
    }

    @Override
    public void cancel() {
        interrupt();
    }
}
