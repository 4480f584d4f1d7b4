// Stand-in for AndroidAsync's ConnectCallback (renamed callback.ConnectListener).
package callback;

import lifecycle.SocketStream;

public interface ConnectListener {
    void onConnectCompleted(Exception ex, SocketStream socket);
}
