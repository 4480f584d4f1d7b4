package connection;

/**
 * Told about a channel's state changes.
 */
public interface ChannelListener {
}
