// Stand-in for the Amazon WhisperLink SDK's native transport type (not on Maven Central): a transport the
// connection uses as it is, without the HTTP wrapper.
package channels;

import transport.Transport;

public abstract class NativeTransport extends Transport {
}
