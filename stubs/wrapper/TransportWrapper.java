// Stand-in for the WhisperLink SDK's binary Thrift protocol over a transport (the Thrift role of
// app.thrift.protocol.AbstractProtocol, whose calls speak libthrift's binary protocol over the transport).
package wrapper;

import app.thrift.protocol.AbstractProtocol;

import kotlin.reflect.KProperty;

import org.apache.thrift.transport.TTransport;

import prefstore.PreferenceStore;

public class TransportWrapper extends AbstractProtocol<Object> {
    public TransportWrapper(TTransport transport, int kind) {
        super(transport, kind);
        this.transport = transport;
    }

    // The preference role's members: a protocol is no preference delegate.
    @Override
    public String getKey() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue(KProperty<?> property, PreferenceStore preference) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setValue(KProperty<?> property, Object value, PreferenceStore preference) {
        throw new UnsupportedOperationException();
    }
}
