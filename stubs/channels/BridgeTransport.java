// Stand-in for the Amazon WhisperLink SDK's bridge transport (not on Maven Central): the internal transport of a
// bridge service, passed through unchanged, with the device it reaches.
package channels;

import com.amazon.whisperlink.service.Device;

import app.channel.WrappedTransport;

import transport.Transport;

public class BridgeTransport extends WrappedTransport {
    public final Device device;
    public final boolean secure;

    public BridgeTransport(Transport inner, Device device, boolean secure) {
        super(inner);
        this.device = device;
        this.secure = secure;
    }
}
