// Stand-in for the Amazon WhisperLink SDK's router logger (renamed connection.RouterLogger); the router only keeps it.
package connection;

public interface RouterLogger {
}
