// Stand-in for the Amazon WhisperLink SDK's WPTException (not on Maven Central): a transport error with the SDK's
// error code in b (1 no route, 2 unreachable, 1006/1011 local, 1012 remote, -1 unknown).
package com.amazon.whisperlink.exception;

import org.apache.thrift.transport.TTransportException;

public class WPTException extends TTransportException {
    public final int b;

    public WPTException(int code) {
        super(code);
        this.b = code;
    }

    public WPTException(int code, String message) {
        super(code, message);
        this.b = code;
    }

    public WPTException(int code, Throwable cause) {
        super(code, cause);
        this.b = code;
    }
}
