// Stand-in for AndroidAsync's AsyncHttpClient as the merged HTTP classes use it (renamed client.HttpEngine):
// its server, middlewares, request execution and result reporting. The merged ConnectHandler, ResponseHandler,
// CancelableRequest and the timeout DispatchTask (kind 0) do the rest; HttpTransport writes the request and
// reads the response head.
package client;

import android.net.Uri;

import app.net.http.CancelableRequest;
import app.net.http.ConnectHandler;
import app.net.http.DispatchTask;
import app.net.http.HttpRequest;
import app.net.http.RequestContext;
import app.net.http.ResponseHandler;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.future.Cancellable;
import com.koushikdutta.async.http.RedirectLimitExceededException;

import java.util.concurrent.CopyOnWriteArrayList;

import lifecycle.NetworkSocket;
import listener.RequestCallback;

public class HttpEngine {
    public final AsyncServer server;
    public final CopyOnWriteArrayList middlewares = new CopyOnWriteArrayList();

    public HttpEngine(AsyncServer server) {
        this.server = server;
        middlewares.add(new HttpTransport());
    }

    public static void prepareRequest(HttpRequest request) {
    }

    /** Completes the call's future with the error or the response, then tells the callback. */
    public void reportResult(CancelableRequest call, Exception e, ResponseHandler response, HttpRequest request,
            RequestCallback callback) {
        boolean completed = call.complete(e, response);
        if (completed && callback != null) callback.onConnectCompleted(e, response);
    }

    /** Starts the request on the server thread; the callback gets the response once its head arrived. */
    public CancelableRequest execute(HttpRequest request, RequestCallback callback) {
        CancelableRequest call = new CancelableRequest(this);
        execute(request, 0, call, callback);
        return call;
    }

    public void execute(HttpRequest request, int redirectCount, CancelableRequest call, RequestCallback callback) {
        if (!server.isAffinityThread()) {
            server.post(() -> execute(request, redirectCount, call, callback));
            return;
        }
        // AsyncHttpClient gives up after 15 redirects.
        if (redirectCount > 15) {
            reportResult(call, new RedirectLimitExceededException("too many redirects"), null, request, callback);
            return;
        }
        RequestContext state = new RequestContext();
        state.request = request;
        if (request.timeout > 0) {
            call.task = new DispatchTask(this, state, call, request, callback, 0);
            call.key = server.postDelayed(call.task, request.timeout);
        }
        ConnectHandler handler = new ConnectHandler(this, request, call, callback, state, redirectCount);
        state.connectCallback = handler;
        Uri uri = request.uri;
        int port = uri.getPort() != -1 ? uri.getPort() : 80;
        Cancellable connecting = server.connectSocket(uri.getHost(), port,
                (ex, socket) -> handler.onConnectCompleted(ex, socket == null ? null : new NetworkSocket(socket)));
        state.future = connecting::cancel;
    }
}
