package platform;

/**
 * Something the platform or a plugin offers, looked up by its class.
 */
public interface Feature {
}
