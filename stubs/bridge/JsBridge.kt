// Stand-in for the JS evaluator library's JavaScript interface (renamed bridge.JsBridge): the page calls
// returnResultToJava, and the result goes to the evaluator's pending callback (its store).
package bridge

import android.webkit.JavascriptInterface
import app.shared.SystemIdInfoDao
import java.util.concurrent.atomic.AtomicReference

class JsBridge(val evaluator: SystemIdInfoDao) {
    @JavascriptInterface
    fun returnResultToJava(value: String?) {
        @Suppress("UNCHECKED_CAST")
        val callback = (evaluator.store as AtomicReference<Any?>).getAndSet(null) as js.JsResultCallback?
        callback?.onResult(value)
    }
}
