package connection;

/**
 * Told about the platform's network connections.
 */
public interface ConnectionListener {
}
