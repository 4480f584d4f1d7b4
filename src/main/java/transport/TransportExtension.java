package transport;

/**
 * An extension point for extra channel factories.
 */
public interface TransportExtension {
}
