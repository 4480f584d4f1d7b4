// Stand-in for the GMS measurement local store (zzgd) checked before use, with the service-client parts
// app.lifecycle.DispatchTask reads from it: the service, log, result utilities and worker.
package measurement;

public class LocalStore {
    // The measurement worker thread tasks are handed to.
    private final java.util.concurrent.ExecutorService worker = java.util.concurrent.Executors.newSingleThreadExecutor();
    private boolean initialized;
    // The bound measurement service; none runs in this build, so it stays null.
    public MeasurementService service;
    private final MeasurementLog log = new MeasurementLog();
    private final MeasurementUtils utils = new MeasurementUtils();

    // Restarts the idle-disconnect timer in the SDK; nothing is bound here to disconnect.
    public void markServiceUsed() {
    }

    public MeasurementLog zzj() {
        return log;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    // The app's record as the service is told it; nothing about the app is known here.
    public com.google.android.gms.measurement.internal.zzo getAppInfo(boolean withAdId) {
        return new com.google.android.gms.measurement.internal.zzo();
    }

    public void verifyState() {
    }

    public void enqueue(Runnable task) {
        worker.execute(task);
    }

    public void ensureInitialized() {
        initialized = true;
    }
}
