package transports;

/**
 * What a processor is told about the transport a call came in on; the default permission check
 * ignores it.
 */
public final class TransportInfo {
}
