// Stand-in for Samsung SmartView's message type (renamed messages.MessageType).
package messages;

public class MessageType {
    public final String name;

    private MessageType(String name) {
        this.name = name;
    }

    public static MessageType parse(String name) {
        return new MessageType(name);
    }
}
