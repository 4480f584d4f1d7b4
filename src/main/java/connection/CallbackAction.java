package connection;

import org.apache.thrift.TException;

/**
 * One call made on a device callback's client once its connection is open.
 */
public interface CallbackAction {
    void invoke(Object client) throws TException;

    void onConnectFailed(int code) throws TException;
}
