// Stand-in for WhisperLink's device connectivity-check thread (renamed connectivity.DeviceCheckThread): it
// runs until stopDiscovery interrupts it; no device check is asked for in this app.
package connectivity;

public class DeviceCheckThread extends Thread {
    public DeviceCheckThread(Object checker, Object queue, Object stateMachine, Object owner) {
        super("DeviceFoundVerifier");
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(LocalChecker.QUEUE_WAIT_MS);
            }
        } catch (InterruptedException e) {
            // stopDiscovery ends the checker this way.
        }
    }
}
