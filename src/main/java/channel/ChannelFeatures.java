package channel;

import com.amazon.whisperlink.transport.TransportFeatures$Feature;

import java.util.EnumMap;

/**
 * What a channel offers; PRIORITY orders channels, lowest first.
 */
public final class ChannelFeatures {
    public final EnumMap<TransportFeatures$Feature, Object> features = new EnumMap<>(TransportFeatures$Feature.class);

    /** A channel without a priority sorts last. */
    public int getPriority() {
        Object priority = features.get(TransportFeatures$Feature.PRIORITY);
        return priority instanceof Integer ? (Integer) priority : Integer.MAX_VALUE / 2;
    }
}
