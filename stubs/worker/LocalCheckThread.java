// Stand-in for WhisperLink's local connectivity-check thread (renamed worker.LocalCheckThread): it runs until
// stopDiscovery interrupts it; no device check is asked for in this app.
package worker;

public final class LocalCheckThread extends Thread {
    public LocalCheckThread(Object checker, Object owner, Object stateMachine) {
        super("DeviceLostVerifier");
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(connectivity.LocalChecker.QUEUE_WAIT_MS);
            }
        } catch (InterruptedException e) {
            // stopDiscovery ends the checker this way.
        }
    }
}
