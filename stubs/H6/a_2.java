// Stand-in for the WhisperLink SDK's Thrift protocol (R8-renamed H6.a_2) over libthrift's TProtocol.
package H6;

import ba.k_2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TTransport;

public abstract class a_2 extends TProtocol {
    protected a_2(TTransport transport) {
        super(transport);
    }

    public abstract k_2 F() throws TException;

    public abstract void G() throws TException;

    public abstract void Z(k_2 message) throws TException;

    public abstract void a0() throws TException;

    public abstract b_2 m();
}
