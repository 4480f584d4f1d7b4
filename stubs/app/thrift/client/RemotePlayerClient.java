// Stand-in for the WhisperPlay SimplePlayer Thrift client (renamed app.thrift.client.RemotePlayerClient):
// its sequence id and the input (head) and output (tail) protocols.
package app.thrift.client;

import org.apache.thrift.protocol.TProtocol;

public class RemotePlayerClient {
    public int size;
    public TProtocol head;
    public TProtocol tail;
}
