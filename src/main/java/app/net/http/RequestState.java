/*
 * Base per-call fields: request, connection data, connect callback, and the handle that a timeout
 * cancels.
 */
package app.net.http;

import data.ConnectionData;
import future.CancelHandle;

public abstract class RequestState {
    public ConnectionData connection;
    public HttpRequest request;
    public ConnectHandler connectCallback;
    public CancelHandle future;
}
