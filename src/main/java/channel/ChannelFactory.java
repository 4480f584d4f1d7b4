package channel;

/**
 * Anything that builds transports for one channel.
 */
public interface ChannelFactory extends Comparable {
    ChannelFeatures getFeatures();
}
