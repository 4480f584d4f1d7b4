// Stand-in for AndroidAsync's CompletedCallback (renamed callback.CompletionListener).
package callback;

import com.koushikdutta.async.callback.CompletedCallback;

public interface CompletionListener extends CompletedCallback {
}
