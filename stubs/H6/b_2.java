// Stand-in for the WhisperLink SDK's Thrift transport (R8-renamed H6.b_2); c() flushes.
package H6;

import org.apache.thrift.transport.TTransportException;

public abstract class b_2 {
    public abstract void c() throws TTransportException;
}
