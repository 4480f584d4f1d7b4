/*
 * Receives the outcome of one socket connect and attaches the socket to a new ResponseHandler. It
 * rejects a second callback, closes the socket if the call was already cancelled, cancels the
 * pending timeout, and reports connect errors through the engine. On success it stores the socket
 * in both the shared RequestContext and the CancelableRequest, so cancel() can close it later. It
 * then installs the handler and its delegates on the context and offers the context to the
 * engine's middlewares in order.
 */
package app.net.http;

import java.util.concurrent.CopyOnWriteArrayList;

import callback.ConnectListener;
import client.HttpEngine;
import component.ActivityComponentHolder;
import app.delegate.TypedDelegate;
import lifecycle.SocketStream;
import listener.RequestCallback;
import noop.NoopCallback;
import noop.TimeoutConfig;

public final class ConnectHandler implements ConnectListener {
    /**
     * Redirects already followed for this call; passed unchanged to the ResponseHandler, which
     * adds one when it follows another.
     */
    public final int redirectCount;
    public final HttpEngine owner;

    public final CancelableRequest call;

    public final HttpRequest                      requestInfo;

    public final RequestContext state;

    public final RequestCallback listener;

    /**
     * Set by the first onConnectCompleted call; a later call that brings a socket closes that
     * socket and throws AssertionError.
     */
    public boolean connected;

    public ConnectHandler(HttpEngine owner,
                           HttpRequest requestInfo,
                           CancelableRequest call,
                           RequestCallback listener,
                           RequestContext state,
                           int redirectCount) {
        this.owner       = owner;
        this.requestInfo = requestInfo;
        this.call        = call;
        this.listener    = listener;
        this.state       = state;
        this.redirectCount       = redirectCount;
    }

    @Override
    public final void onConnectCompleted(Exception ex, SocketStream socket) {
        // Check duplicate callbacks
        if (connected && socket != null) {
            // The callbacks are swapped before closing so the extra socket delivers nothing to
            // this request.
            socket.setDataCallback(new NoopCallback(2));
            socket.setEndCallback  (new TimeoutConfig(2));
            socket.close();
            throw new AssertionError("double connect callback");
        }
        connected = true;

        // Check cancellation
        if (call.isCancelled()) {
            if (socket != null) {
                socket.close();
            }
            return;
        }

        // Remove the pending timeout task
        if (call.task != null) {
            ((com.koushikdutta.async.future.Cancellable) call.key).cancel();
        }

        // Propagate connection errors
        if (ex != null) {
            owner.reportResult(call, ex, null, requestInfo, listener);
            return;
        }

        // Init handler
        state.response = socket;
        // Holding the socket here is what lets CancelableRequest.cancel() silence and close it.
        call .sink   = socket;
        HttpEngine ow =owner;

                    ResponseHandler rh = new ResponseHandler( ow, requestInfo, call, requestInfo, listener, state, redirectCount);
                    state.dataCallback = new TypedDelegate(rh, 7);
                    state.closeCallback = new ActivityComponentHolder(rh, 6);
                    state.responseHandler = rh;
                    rh.sink = state.response;
                    if (rh.sink != null) {
                        rh.sink.setEndCallback(rh.pendingCallback);
                    }

        // Notify middleware until one handles the connection
                    for (Delays d : (CopyOnWriteArrayList<Delays>) ow.middlewares) {
                        // Middlewares are tried in list order; once one returns true, the ones
                        // after it never see this connection.
                        if (d.onSocketConnected(state)) {
                            break;
                        }
                    }
    }
}
