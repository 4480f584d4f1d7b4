package rpc;

import app.thrift.protocol.AbstractProtocol;

import org.apache.thrift.TException;

/**
 * Reads one call from input and writes its reply to output; false when the connection should end.
 */
public interface MessageProcessor {
    boolean process(AbstractProtocol input, AbstractProtocol output) throws TException;
}
