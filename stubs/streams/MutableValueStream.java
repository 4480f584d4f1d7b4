// Stand-in for kotlinx.coroutines' CompletableDeferred as R8 renamed it (streams.MutableValueStream): the
// first value offered is kept.
package streams;

public class MutableValueStream implements ValueSink {
    public volatile Object value;
    public volatile boolean completed;

    @Override
    public synchronized boolean offer(Object value) {
        if (completed) return false;
        this.value = value;
        completed = true;
        return true;
    }
}
