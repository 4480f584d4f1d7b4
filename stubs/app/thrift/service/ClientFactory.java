// Stand-in for Thrift's TServiceClientFactory as the WhisperLink SDK names it (renamed app.thrift.service.ClientFactory).
package app.thrift.service;

import org.apache.thrift.protocol.TProtocol;

public interface ClientFactory {
    component.ComponentProvider getClient(TProtocol protocol);
}
