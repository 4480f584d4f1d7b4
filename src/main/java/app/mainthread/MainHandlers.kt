@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

object MainHandlers {
    init {
        // Built once on load; a failure is swallowed and the result is not kept.
        val main: HandlerContext? = try {
            HandlerContext(createHandler(Looper.getMainLooper()))
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        // From API 28 the public static createAsync is looked up by reflection. Below that, the
        // hidden three-argument constructor is tried with async set to true, and a plain Handler
        // is used if it is absent.
        return if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            method.invoke(null, looper) as Handler
        } else try {
            Handler::class.java
                .getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                .newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            // Hidden constructor absent. Fall back to a normal Handler.
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
