package transport;

import org.apache.thrift.TConfiguration;
import org.apache.thrift.transport.TTransport;

/**
 * Base of the engine's Thrift transports. packageName names the app on the other end when the
 * channel knows it.
 */
public abstract class Transport extends TTransport {
    public String packageName;

    public String getPackageName() {
        return packageName;
    }

    @Override
    public TConfiguration getConfiguration() {
        return TConfiguration.DEFAULT;
    }

    // Message-size accounting is not kept for these transports.
    @Override
    public void updateKnownMessageSize(long size) {
    }

    @Override
    public void checkReadBytesAvailable(long numBytes) {
    }

    @Override
    public void resetMessageSizeAndConsumedBytes(long newSize) {
    }
}
