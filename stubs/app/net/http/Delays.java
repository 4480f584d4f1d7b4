// Stand-in for AndroidAsync's AsyncHttpClientMiddleware (renamed app.net.http.Delays).
package app.net.http;

public interface Delays {
    boolean onSocketConnected(RequestContext state);

    void onResponseComplete(RequestContext state);

    void onRequestSent(RequestContext state);
}
