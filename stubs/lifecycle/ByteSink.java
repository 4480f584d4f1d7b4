// Stand-in for AndroidAsync's DataSink (renamed lifecycle.ByteSink).
package lifecycle;

import callback.CompletionListener;
import callback.WritableListener;

/**
 * This lacks DataSink's callback getters.
 */
public interface ByteSink {
    void setClosedCallback(CompletionListener callback);

    void write(BufferChain data);

    void setWritableCallback(WritableListener callback);

    boolean isOpen();

    void end();
}
