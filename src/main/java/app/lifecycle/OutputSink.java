package app.lifecycle;

import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.WritableCallback;

/**
 * The writing side of a socket on an AsyncServer: what BufferedAsyncSocket wraps and forwards to.
 */
public interface OutputSink {
   AsyncServer getServer();

   boolean isOpen();

   void setClosedCallback(WritableCallback callback);

   void setDataCallback(DataCallback callback);

   void write(ByteBufferList list);

   void end();
}
