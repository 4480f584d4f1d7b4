// Stand-in for the WhisperLink SDK's Thrift protocol (R8-renamed H6.a_2): libthrift's binary protocol with the
// SDK's message calls (F/G read a message's start and end, Z/a0 write them, m() is the transport to flush).
package H6;

import ba.k_2;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.transport.TTransport;
import org.apache.thrift.transport.TTransportException;

public class a_2 extends TBinaryProtocol {
    public a_2(TTransport transport) {
        super(transport);
    }

    public k_2 F() throws TException {
        TMessage message = readMessageBegin();
        return new k_2(message.name, message.type, message.seqid);
    }

    public void G() throws TException {
        readMessageEnd();
    }

    public void Z(k_2 message) throws TException {
        writeMessageBegin(new TMessage(message.a, message.b, message.c));
    }

    public void a0() throws TException {
        writeMessageEnd();
    }

    public b_2 m() {
        final TTransport transport = getTransport();
        return new b_2() {
            @Override
            public void c() throws TTransportException {
                transport.flush();
            }
        };
    }
}
