package core;

import java.util.HashMap;

/**
 * Builds the platform core's explorers and channel registry.
 */
public interface CoreFactory {
    HashMap createPluginMap();

    ChannelRegistry createChannelRegistry();
}
