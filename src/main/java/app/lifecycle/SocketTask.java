/*
 * Future for a pending non-blocking connect that carries the channel and the connect callback set
 * by DispatchTask. Cancelling closes the channel, which also cancels its selector key.
 */
package app.lifecycle;

import com.koushikdutta.async.callback.ConnectCallback;
import com.koushikdutta.async.future.SimpleFuture;

import java.io.IOException;
import java.nio.channels.SocketChannel;

public final class SocketTask extends SimpleFuture {
   public SocketChannel channel;
   public ConnectCallback listener;

   @Override
   protected final void cancelCleanup() {
      // If the connect never opened a channel, cancelling closes nothing.
      try {
         SocketChannel channel = this.channel;
         if(channel != null) {
            channel.close();
            return;
         }
      } catch (IOException e) {
         // failures while closing are ignored
         return;
      }

   }
}
