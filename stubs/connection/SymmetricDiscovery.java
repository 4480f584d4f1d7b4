// Stand-in for the Amazon WhisperLink SDK's symmetric-discovery request (renamed connection.SymmetricDiscovery):
// asks a device to discover this one before a retry. The platform registers no symmetric channel, so none is
// asked and no retry follows.
package connection;

import com.amazon.whisperlink.service.Device;

public final class SymmetricDiscovery {
    private SymmetricDiscovery() {
    }

    public static boolean requestDiscovery(Device device, String channel) {
        AppUtils.debug("SymmetricDiscovery", "No symmetric channel to ask " + AppUtils.deviceToString(device) + " on " + channel, null);
        return false;
    }
}
