// Stand-in for Samsung SmartView's channel/websocket pair (renamed app.shared.ChannelHandler).
package app.shared;

public class ChannelHandler {
    public Object channel;
}
