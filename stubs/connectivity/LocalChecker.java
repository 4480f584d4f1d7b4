// Stand-in for WhisperLink's local connectivity checker (renamed connectivity.LocalChecker).
package connectivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LocalChecker {
    public final Object owner;
    public final StateMachine stateMachine = new StateMachine();
    public final ArrayList<Object> pending = new ArrayList<>();
    public static final long DISPATCHER_JOIN_MS = 1000;
    public static final long QUEUE_WAIT_MS = 2000;
    public final WorkQueue queue = new WorkQueue();
    public Thread thread;

    public LocalChecker(Object owner) {
        this.owner = owner;
    }

    // The checkers' work queue: shutdown waits up to waitMs for queued checks, then up to joinMs more
    // after interrupting them.
    public static class WorkQueue {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void shutdown(long waitMs, long joinMs) {
            executor.shutdown();
            try {
                if (!executor.awaitTermination(waitMs, TimeUnit.MILLISECONDS)) {
                    executor.shutdownNow();
                    executor.awaitTermination(joinMs, TimeUnit.MILLISECONDS);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // The checkers' state machine; its states drive WhisperLink's check threads.
    public static class StateMachine {
        public int state;

        public synchronized void setState(int state, boolean notify) {
            this.state = state;
            if (notify) {
                notifyAll();
            }
        }
    }
}
