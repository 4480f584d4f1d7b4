// Stand-in for AndroidAsync's AsyncHttpClient as the merged HTTP classes use it (renamed client.HttpEngine):
// its server, middlewares and result reporting. Nothing sends requests through it here.
package client;

import app.net.http.CancelableRequest;
import app.net.http.HttpRequest;
import app.net.http.ResponseHandler;

import com.koushikdutta.async.AsyncServer;

import java.util.concurrent.CopyOnWriteArrayList;

import listener.RequestCallback;

public class HttpEngine {
    public final AsyncServer server;
    public final CopyOnWriteArrayList middlewares = new CopyOnWriteArrayList();

    public HttpEngine(AsyncServer server) {
        this.server = server;
    }

    public static void prepareRequest(HttpRequest request) {
    }

    /** Completes the call's future with the error or the response, then tells the callback. */
    public void reportResult(CancelableRequest call, Exception e, ResponseHandler response, HttpRequest request,
            RequestCallback callback) {
        boolean completed = call.complete(e, response);
        if (completed && callback != null) callback.onConnectCompleted(e, response);
    }

    public void execute(HttpRequest request, int redirectCount, CancelableRequest call, RequestCallback callback) {
    }
}
