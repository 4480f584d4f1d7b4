// Stand-in for libthrift's TProtocolUtil as R8 renamed it for the tree's protocol class
// (wire.ProtocolUtil): skips a value of a given wire type, and reads an application exception reply.
// The protocol's calls go to libthrift's binary protocol, so both are libthrift's own over it.
package wire;

import app.thrift.protocol.AbstractProtocol;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    public static void skip(AbstractProtocol protocol, byte type) throws TException {
        TProtocolUtil.skip(protocol.thrift(), type);
    }

    // The reply struct of a Thrift EXCEPTION message: field 1 the message, field 2 the error code.
    public static TApplicationException readApplicationException(AbstractProtocol protocol) throws TException {
        return TApplicationException.readFrom(protocol.thrift());
    }
}
