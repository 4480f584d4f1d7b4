// Stand-in for AndroidAsync's AsyncSocket (renamed lifecycle.SocketStream).
package lifecycle;

import com.koushikdutta.async.AsyncServer;

public interface SocketStream extends DataSource, ByteSink {
    AsyncServer getServer();

    void setEndCallback(Object callback);
}
