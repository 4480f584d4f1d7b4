// Stand-in for AndroidAsync's WritableCallback (renamed callback.WritableListener).
package callback;

import com.koushikdutta.async.callback.WritableCallback;

public interface WritableListener extends WritableCallback {
}
