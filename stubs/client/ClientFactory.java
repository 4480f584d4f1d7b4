// Stand-in for Thrift's client factory as the WhisperLink SDK's connection uses it: builds a service's client on a
// connected protocol.
package client;

import app.thrift.protocol.AbstractProtocol;

public interface ClientFactory {
    Object createClient(AbstractProtocol protocol);
}
