// Stand-in for Thrift's TServiceClientFactory as the WhisperLink SDK names it (renamed app.thrift.service.ClientFactory):
// builds a service's client on a connected protocol.
package app.thrift.service;

import app.thrift.protocol.AbstractProtocol;

import org.apache.thrift.protocol.TProtocol;

public interface ClientFactory {
    component.ComponentProvider getClient(TProtocol protocol);

    // The connection hands the engine's protocol; a client on libthrift's protocol reads and writes through it.
    default Object createClient(AbstractProtocol protocol) {
        return getClient(protocol.thrift());
    }
}
