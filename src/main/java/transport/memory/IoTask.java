/*
 * Runs one blocking read or write on a memory transport's streams, so the caller can wait on it
 * with a timeout. The transport submits it to its executor. call() returns the byte count from the
 * read, or 0 after a write.
 */
package transport.memory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;

public final class IoTask implements Callable {

	public final byte[] buffer;
	public final int length;
	public final int offset;
	// 0 reads into the buffer, anything else writes from it
	public final int op;
	public final MemoryTransport transport;

	public IoTask(MemoryTransport transport, byte[] buffer, int offset, int length, int operation) {
		super();
		this.op = operation;
		this.transport = transport;
		this.buffer = buffer;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public final Object call() throws IOException {
		switch (this.op) {
			case 0: {
				InputStream input = this.transport.inputStream;
				// The stream's own count is passed back, including -1 once the writing end has
				// closed and all data is read.
				return input.read(this.buffer, this.offset, this.length);
			}

			default: {
				OutputStream output = this.transport.outputStream;
				output.write(this.buffer, this.offset, this.length);
				return 0;
			}
		}
	}
}
