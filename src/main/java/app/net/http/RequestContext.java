/*
 * Per-call state shared by ConnectHandler, ResponseHandler and the timeout task: socket, final
 * exception, data source, handler and delegates.
 */
package app.net.http;

import component.ActivityComponentHolder;
import app.delegate.TypedDelegate;
import lifecycle.DataSource;
import lifecycle.SocketStream;

public final class RequestContext extends RequestState {

    public SocketStream response;
    public Exception         exception;
    public DataSource dataSink;
    public TypedDelegate dataCallback;
    public ActivityComponentHolder closeCallback;
    public ResponseHandler        responseHandler;
}
