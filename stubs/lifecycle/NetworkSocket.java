// Stand-in for AndroidAsync's AsyncNetworkSocket under the renamed socket interfaces the merged client uses
// (lifecycle.SocketStream, app.lifecycle.OutputSink): each call goes to the served library's socket.
package lifecycle;

import app.lifecycle.OutputSink;

import callback.CompletionListener;
import callback.WritableListener;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.WritableCallback;

/**
 * This forwards each call to a wrapped AsyncSocket, whereas AsyncNetworkSocket drives a socket
 * channel itself.
 */
public class NetworkSocket implements SocketStream, OutputSink {
    public final AsyncSocket socket;

    public NetworkSocket(AsyncSocket socket) {
        this.socket = socket;
    }

    @Override
    public AsyncServer getServer() {
        return socket.getServer();
    }

    @Override
    public void setEndCallback(Object callback) {
        socket.setEndCallback((CompletedCallback) callback);
    }

    @Override
    public void setDataCallback(Object callback) {
        socket.setDataCallback((DataCallback) callback);
    }

    @Override
    public void setDataCallback(DataCallback callback) {
        socket.setDataCallback(callback);
    }

    @Override
    public void close() {
        socket.close();
    }

    @Override
    public void setClosedCallback(CompletionListener callback) {
        socket.setClosedCallback(callback);
    }

    // BufferedAsyncSocket hands its drain callback in under this name (OutputSink).
    @Override
    public void setClosedCallback(WritableCallback callback) {
        socket.setWriteableCallback(callback);
    }

    @Override
    public void setWritableCallback(WritableListener callback) {
        socket.setWriteableCallback(callback);
    }

    @Override
    public void write(BufferChain data) {
        socket.write(data);
    }

    @Override
    public void write(ByteBufferList list) {
        socket.write(list);
    }

    @Override
    public boolean isOpen() {
        return socket.isOpen();
    }

    @Override
    public void end() {
        socket.end();
    }
}
