// Stand-in for the WhisperPlay SimplePlayer Thrift client (renamed app.thrift.client.RemotePlayerClient):
// its sequence id and the input (head) and output (tail) protocols, one connection's protocol both ways.
package app.thrift.client;

import component.ComponentProvider;

import org.apache.thrift.protocol.TProtocol;

public class RemotePlayerClient implements ComponentProvider {
    public int size;
    public TProtocol head;
    public TProtocol tail;

    public RemotePlayerClient(TProtocol protocol) {
        head = protocol;
        tail = protocol;
    }
}
