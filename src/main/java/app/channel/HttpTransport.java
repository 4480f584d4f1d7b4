package app.channel;

import app.thrift.protocol.AbstractProtocol;

import com.amazon.whisperlink.exception.WPTException;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;

import java.util.HashMap;

import org.apache.thrift.transport.TTransportException;

import transport.Transport;

/**
 * A service's transport as the platform hands it out: the inner channel plus the connection's
 * HTTP-level settings (service, devices, channel, protocol, identities, timeout). Bytes pass
 * through unchanged, so every exchange answers 200 and no response headers.
 */
public final class HttpTransport extends WrappedTransport {
    public static final Object LOCK = new Object();

    public final String associatedChannel;
    public final Description description;
    public final Device device;
    public final Device remoteDevice;
    public final boolean server;
    public final String channel;
    public final String protocolName;
    public final boolean internal;
    public final String version;
    public final int timeout;
    public final String metricDescription;
    public final String accountId;
    public final String deviceKey;
    public final String connectionId;
    // The protocol built on this transport, kept for later users of the same connection.
    public AbstractProtocol protocol;
    // A second transport carried beside this one; the pass-through carries none.
    public Transport innerTransport;
    public int requestMode = -1;
    public int responseCode = 200;
    public HashMap responseHeaders;
    public boolean symmetric;

    public HttpTransport(Transport inner, String associatedChannel, Description description, Device device,
            Device remoteDevice, boolean server, String channel, String protocolName, boolean internal,
            String version, int timeout, String metricDescription, String accountId, String deviceKey) {
        super(inner);
        this.associatedChannel = associatedChannel;
        this.description = description;
        this.device = device;
        this.remoteDevice = remoteDevice;
        this.server = server;
        this.channel = channel;
        this.protocolName = protocolName;
        this.internal = internal;
        this.version = version;
        this.timeout = timeout;
        this.metricDescription = metricDescription;
        this.accountId = accountId;
        this.deviceKey = deviceKey;
        this.connectionId = Integer.toHexString(System.identityHashCode(this));
    }

    /** The pass-through writes no HTTP framing, so a served call has no headers to send first. */
    public void flushHeaders() throws TTransportException {
    }

    /** The status of the last exchange; the pass-through has nothing more to read. */
    public void readResponse() {
    }

    /** The connection error an HTTP status stands for. */
    public static WPTException createException(int status) {
        return new WPTException(-1, "HTTP status " + status);
    }
}
