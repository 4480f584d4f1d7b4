/*
 * Holds a Thrift binary protocol whose writes go into the in-memory byte buffer output, so
 * serialized bytes can be read back from it.
 */
package serialization;

import java.io.ByteArrayOutputStream;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.transport.TTransportException;

/**
 * A binary Thrift protocol writing into an in-memory buffer.
 */
public final class BufferedSerializer {
    public final ByteArrayOutputStream output = new ByteArrayOutputStream();
    public final TProtocol writer;

    public BufferedSerializer() {
        try {
            writer = new TBinaryProtocol(new TIOStreamTransport(output));
        } catch (TTransportException e) {
            // The checked TTransportException is rethrown unchecked, so the constructor declares
            // no exception.
            throw new IllegalStateException(e);
        }
    }
}
