package app.lifecycle;

import asynccallbacks.ConnectListener;
import futures.BaseFuture;

import java.io.IOException;
import java.nio.channels.SocketChannel;

/**
 * close() closes the channel if one was set. With a null channel it does nothing, and an
 * IOException is swallowed.
 */
public final class SocketTask extends BaseFuture {
   public SocketChannel channel;
   public ConnectListener listener;

   @Override
   public final void close() {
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
