// Stand-in for AndroidAsync's HttpConnectCallback (renamed listener.RequestCallback).
package listener;

import app.net.http.ResponseHandler;

public interface RequestCallback {
    void onConnectCompleted(Exception e, ResponseHandler response);
}
