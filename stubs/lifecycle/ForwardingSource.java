// Stand-in for AndroidAsync's FilteredDataEmitter (renamed lifecycle.ForwardingSource): forwards the data and end of
// the emitter it is given to its own callbacks. dataCallback is the data callback under the name the merged code
// assigns.
package lifecycle;

import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.FilteredDataEmitter;
import com.koushikdutta.async.callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

public abstract class ForwardingSource extends FilteredDataEmitter implements DataSource {
    public Object dataCallback;

    public void setDataSource(DataSource source) {
        setDataEmitter((DataEmitter) source);
    }

    @Override
    public void setDataCallback(Object callback) {
        dataCallback = callback;
    }

    @Override
    public void setDataCallback(DataCallback callback) {
        dataCallback = callback;
    }

    @Override
    public DataCallback getDataCallback() {
        return (DataCallback) dataCallback;
    }

    public void setEndCallback(Object callback) {
        setEndCallback((CompletedCallback) callback);
    }
}
