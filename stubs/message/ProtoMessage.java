// Stand-in for a generated protobuf-lite message type (renamed message.ProtoMessage).
package message;

public interface ProtoMessage extends com.google.protobuf.m_2 {
}
