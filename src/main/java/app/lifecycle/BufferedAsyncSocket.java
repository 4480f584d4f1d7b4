/*
 * Wraps an output sink so that bytes the underlying socket does not take at once are kept in
 * buffer and sent later by tryDrain. Buffer work is confined to the server's affinity thread:
 * calls from any other thread are posted there. end is held back while data is still buffered. The
 * callback given to setClosedCallback is called through onWriteable once tryDrain leaves the
 * buffer empty.
 */
package app.lifecycle;

import adapters.CallbackAdapter;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.callback.DataCallback;
import com.koushikdutta.async.callback.WritableCallback;
import tasks.RunnableTask;

public class BufferedAsyncSocket implements OutputSink {
   public final ByteBufferList buffer = new ByteBufferList();
   public WritableCallback closeCallback;
   public boolean closed;
   public boolean endPending;
   public int maxWriteSize;
   public final OutputSink socket;

   public BufferedAsyncSocket(OutputSink socket) {
      // No cap by default, so a non-forced write buffers everything the socket left.
      this.maxWriteSize = Integer.MAX_VALUE;
      this.socket = socket;
      socket.setClosedCallback(new CallbackAdapter(this, 3));
   }

   /**
    * Writes straight through only when nothing is already buffered, so new bytes never overtake
    * older pending ones. With data pending, the list is appended behind it instead. Example: 100
    * bytes arrive with an empty buffer and the socket takes 60, so the other 40 move into buffer.
    */
   public final void drainBuffer(ByteBufferList list, boolean force) {
      if(this.socket.getServer().getAffinity() != Thread.currentThread()) {
         this.socket.getServer().post(new DispatchRunnable(this, list, force));
      } else {
         if(!this.buffer.hasRemaining() && !this.closed) {
            this.socket.write(list);
         }

         int remaining = list.remaining();
         if(remaining > 0) {
            // maxWriteSize limits how much is buffered per call, and the excess stays in list for
            // the caller; force buffers all of it regardless.
            int toBuffer = Math.min(remaining, this.maxWriteSize);
            if(force) {
               toBuffer = list.remaining();
            }

            if(toBuffer > 0) {
               list.get(this.buffer, toBuffer);
            }
         }
      }

   }

   @Override
   public final com.koushikdutta.async.AsyncServer getServer() {
      return this.socket.getServer();
   }

   @Override
   public final boolean isOpen() {
      return this.socket.isOpen();
   }

   @Override
   public final void setClosedCallback(WritableCallback callback) {
      this.closeCallback = callback;
   }

   @Override
   public final void setDataCallback(DataCallback callback) {
      this.socket.setDataCallback(callback);
   }

   @Override
   public void write(ByteBufferList list) {
      this.drainBuffer(list, false);
   }

   @Override
   public void end() {
      // A deferred end is recorded in endPending and done by tryDrain once the buffer empties.
      if(this.socket.getServer().getAffinity() != Thread.currentThread()) {
         this.socket.getServer().post(new RunnableTask(this, 4));
      } else if(this.buffer.hasRemaining()) {
         this.endPending = true;
      } else {
         this.socket.end();
      }
   }

   /**
    * Does nothing while closed is set. The socket is ended only when this write empties the buffer
    * and an end was requested; the callback runs whenever the buffer ends up empty.
    */
   public final void tryDrain() {
      if(!this.closed) {
         ByteBufferList pending = this.buffer;
         if(pending.hasRemaining()) {
            this.socket.write(pending);
            if(pending.remaining() == 0 && this.endPending) {
               this.socket.end();
            }
         }

         if(!pending.hasRemaining()) {
            WritableCallback callback = this.closeCallback;
            if(callback != null) {
               callback.onWriteable();
               return;
            }
         }

      }
   }
}
