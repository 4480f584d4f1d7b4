// Stand-in for WhisperLink's local connectivity-check thread (renamed worker.LocalCheckThread).
package worker;

public final class LocalCheckThread extends Thread {
    public LocalCheckThread(Object checker, Object owner, Object stateMachine) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }
}
