// Stand-in for the WhisperPlay SDK's shaded TApplicationException: libthrift's, with the SDK's a(protocol) that
// reads a server's exception reply.
package com.amazon.whisperplay.thrift;

import app.thrift.protocol.AbstractProtocol;

import org.apache.thrift.TException;

public class TApplicationException extends org.apache.thrift.TApplicationException {
    public TApplicationException(int type, String message) {
        super(type, message);
    }

    public static TApplicationException a(AbstractProtocol protocol) throws TException {
        org.apache.thrift.TApplicationException read = org.apache.thrift.TApplicationException.readFrom(protocol.thrift());
        return new TApplicationException(read.getType(), read.getMessage());
    }
}
