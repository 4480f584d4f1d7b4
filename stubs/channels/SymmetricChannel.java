// Stand-in for the Amazon WhisperLink SDK's symmetric-channel platform feature (not on Maven Central); the
// platform registers none, so the connection's checks for it find nothing.
package channels;

public interface SymmetricChannel {
}
