// Stand-in for the WhisperLink SDK's Thrift processor interface (R8-renamed aa.c_2).
package aa;

import java.io.IOException;

import org.apache.thrift.TException;

public interface c_2 {
    boolean u(H6.a_2 input, H6.a_2 output) throws IOException, TException;
}
