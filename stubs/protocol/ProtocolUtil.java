// Stand-in for the WhisperLink SDK's shaded TProtocolUtil: skips a field of the given type (libthrift's skip).
package protocol;

import app.thrift.protocol.AbstractProtocol;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocolUtil;

public final class ProtocolUtil {
    private ProtocolUtil() {
    }

    public static void skip(AbstractProtocol protocol, byte type) throws TException {
        TProtocolUtil.skip(protocol.thrift(), type);
    }
}
