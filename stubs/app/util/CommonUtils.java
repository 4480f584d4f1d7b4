// Stand-in for the Amazon WhisperLink SDK's internal-transport lookup (renamed app.util.CommonUtils): a service of
// this device is reached over the platform's memory channel under its service id.
package app.util;

import app.shared.TaggedHolder;

import com.amazon.whisperlink.service.Description;

import java.util.Set;

import platform.PlatformManager;
import transport.memory.MemoryTransportFactory;

public final class CommonUtils {
    private CommonUtils() {
    }

    /** The transport and its channel id, or null when the memory channel is excluded or another one is named. */
    public static TaggedHolder getInternalTransport(Description description, String channel, int timeout, Set excludedChannels) {
        if ((channel != null && !"memory".equals(channel)) || (excludedChannels != null && excludedChannels.contains("memory"))) {
            return null;
        }
        MemoryTransportFactory memory = (MemoryTransportFactory) PlatformManager.getInstance().createChannelFactory(null, "memory");
        return new TaggedHolder(memory.createTransport(timeout, description.b), "memory", null);
    }
}
