package channel;

import com.amazon.whisperlink.service.Route;

/**
 * A request for a transport: to route, or a listening one when route is null. timeout is the
 * connect timeout; readTimeout bounds each read where the channel supports it.
 */
public final class ChannelRequest {
    public Route route;
    public int timeout;
    public int readTimeout;

    public ChannelRequest() {
    }

    public ChannelRequest(Route route, int timeout) {
        this.route = route;
        this.timeout = timeout;
    }

    public ChannelRequest(ChannelRequest other) {
        this.route = other.route;
        this.timeout = other.timeout;
        this.readTimeout = other.readTimeout;
    }
}
