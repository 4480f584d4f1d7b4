// Stand-in for AndroidAsync's DataCallback as the merged adapter implements it (renamed callbacks.DataCallback).
package callbacks;

import async.BufferList;
import async.DataSource;

public interface DataCallback {
    void onData(DataSource emitter, BufferList data);
}
