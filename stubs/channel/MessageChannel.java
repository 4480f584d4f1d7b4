// Stand-in for Samsung SmartView's Channel (renamed channel.MessageChannel): binary messages and the time
// of the last one.
package channel;

import messages.MessageType;

public class MessageChannel {
    public static long lastMessageTime;

    public void handleBinaryMessage(String from, MessageType type, byte[] payload) {
    }
}
