// Stand-in for the Amazon WhisperLink SDK's object-cache transport (not on Maven Central): a transport that hands
// out a client kept in process under key instead of carrying bytes.
package channels;

import java.util.concurrent.ConcurrentHashMap;

import org.apache.thrift.transport.TTransportException;

import transport.Transport;

public class ObjectCacheTransport extends Transport {
    public static final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
    public String key;

    public ObjectCacheTransport(String key) {
        this.key = key;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    @Override
    public int read(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException("A cache transport carries no bytes");
    }

    @Override
    public void write(byte[] buf, int off, int len) throws TTransportException {
        throw new TTransportException("A cache transport carries no bytes");
    }
}
