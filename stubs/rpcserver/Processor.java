// Stand-in for the WhisperLink SDK's Thrift processor interface (renamed rpcserver.Processor): handles one
// request and says whether it was read cleanly.
package rpcserver;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TProtocol;

public interface Processor {
    boolean process(TProtocol input, TProtocol output) throws TException, java.io.IOException;
}
