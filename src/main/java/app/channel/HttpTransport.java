package app.channel;

import transport.Transport;

/**
 * A service's transport as the platform hands it out: the inner channel plus the connection's
 * HTTP-level settings (service, channel, identities, timeout). Bytes pass through unchanged.
 */
public final class HttpTransport extends WrappedTransport {
    public final String serviceId;
    public final String channel;
    public final String callerId;
    public final String targetId;
    public final boolean server;
    public final String connectionId;
    public final String path;
    public final boolean internal;
    public final String version;
    public final int timeout;
    public final String appId;
    public final String accountId;
    public final String encoding;

    public HttpTransport(Transport inner, String serviceId, String channel, String callerId, String targetId,
            boolean server, String connectionId, String path, boolean internal, String version, int timeout,
            String appId, String accountId, String encoding) {
        super(inner);
        this.serviceId = serviceId;
        this.channel = channel;
        this.callerId = callerId;
        this.targetId = targetId;
        this.server = server;
        this.connectionId = connectionId;
        this.path = path;
        this.internal = internal;
        this.version = version;
        this.timeout = timeout;
        this.appId = appId;
        this.accountId = accountId;
        this.encoding = encoding;
    }
}
