package channel;

import com.amazon.whisperlink.service.Route;

/**
 * A request for a transport: to route, or a listening one when route is null.
 */
public final class ChannelRequest {
    public final Route route;
    public final int timeout;

    public ChannelRequest(Route route, int timeout) {
        this.route = route;
        this.timeout = timeout;
    }
}
