// Stand-in for the WhisperLink SDK's shaded Thrift message header (its TMessage): name, type, sequence id.
package protocol;

public final class MessageHeader {
    public final String name;
    public final byte type;
    public final int sequenceId;

    public MessageHeader(String name, byte type, int sequenceId) {
        this.name = name;
        this.type = type;
        this.sequenceId = sequenceId;
    }
}
