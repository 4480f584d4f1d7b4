// Stand-in for kotlinx.coroutines' SendChannel as R8 renamed it (streams.ValueSink): offer hands on a value.
package streams;

public interface ValueSink {
    boolean offer(Object value);
}
