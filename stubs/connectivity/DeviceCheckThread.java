// Stand-in for WhisperLink's device connectivity-check thread (renamed connectivity.DeviceCheckThread).
package connectivity;

public class DeviceCheckThread extends Thread {
    public DeviceCheckThread(Object checker, Object queue, Object stateMachine, Object owner) {
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("The WhisperLink platform is not in this build");
    }
}
