package connection;

import serialization.BufferedSerializer;

import java.util.concurrent.locks.ReentrantLock;

/**
 * One shared serializer for writing structs to bytes; hold lock from reset to toByteArray.
 */
public final class ThriftCodec {
    public static final ReentrantLock lock = new ReentrantLock();
    public static final BufferedSerializer serializer = new BufferedSerializer();

    private ThriftCodec() {
    }
}
