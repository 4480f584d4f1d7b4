// Stand-in for the transport factory provider of the Performance wiring (renamed transport.TransportConfig).
package transport;

public class TransportConfig {
}
