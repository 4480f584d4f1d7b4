// Stand-in for AndroidAsync's FilteredDataEmitter (renamed lifecycle.ForwardingSource): forwards a source's
// data and end to its own callbacks.
package lifecycle;

public abstract class ForwardingSource implements DataSource {
    public DataSource source;
    public Object dataCallback;
    public Object endCallback;
    public Exception endException;
    private boolean closed;

    public void setDataSource(DataSource source) {
        this.source = source;
    }

    @Override
    public void setDataCallback(Object callback) {
        this.dataCallback = callback;
    }

    public void setEndCallback(Object callback) {
        this.endCallback = callback;
    }

    @Override
    public void close() {
        closed = true;
        if (source != null) source.close();
    }

    public void report(Exception e) {
        endException = e;
    }
}
