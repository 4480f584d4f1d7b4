// Stand-in for the Amazon WhisperLink SDK's RetryableException (not on Maven Central): a connection failure the
// caller may try again; b is the transport error behind it.
package com.amazon.whisperlink.exception;

import org.apache.thrift.TException;
import org.apache.thrift.transport.TTransportException;

public class RetryableException extends TException {
    public final TTransportException b;

    public RetryableException(TTransportException cause) {
        super(cause);
        this.b = cause;
    }
}
