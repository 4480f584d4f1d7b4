// Stand-in for the GMS measurement local store (zzgd) checked before use.
package measurement;

public class LocalStore {
    // The measurement worker thread tasks are handed to.
    private final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
    private boolean initialized;

    public void verifyState() {
    }

    public void enqueue(Runnable task) {
        worker.execute(task);
    }

    public void ensureInitialized() {
        initialized = true;
    }
}
