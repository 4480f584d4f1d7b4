// Stand-in for WhisperLink's device connectivity checker (renamed connectivity.DeviceChecker).
package connectivity;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DeviceChecker {
    public final Object owner;
    public final LocalChecker localChecker;
    public final LocalChecker.StateMachine stateMachine = new LocalChecker.StateMachine();
    public static final long DISPATCHER_JOIN_MS = LocalChecker.DISPATCHER_JOIN_MS;
    public static final long QUEUE_WAIT_MS = LocalChecker.QUEUE_WAIT_MS;
    public final LocalChecker.WorkQueue queue = new LocalChecker.WorkQueue();
    public final HashSet<String> devices = new HashSet<>();
    public final HashMap<String, CheckResult> results = new HashMap<>();
    public Thread thread;

    public DeviceChecker(Object owner, LocalChecker localChecker) {
        this.owner = owner;
        this.localChecker = localChecker;
    }

    /** The uuids of the devices to check. */
    public static Collection<String> toDeviceIds(List<?> devices) {
        HashSet<String> ids = new HashSet<>();
        for (Object device : devices) {
            ids.add(((com.amazon.whisperlink.service.Device) device).c);
        }
        return ids;
    }
}
