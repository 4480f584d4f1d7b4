package app.callbacks

import android.window.OnBackInvokedCallback
import compat.CompatDelegate

/**
 * Adapter thống nhất:
 * - kind = 0 → gọi target.handleBackInvoked()
 * - kind = 1 → gọi target() (hàm không tham số)
 * - kind = 2 → gọi target.run()
 * - còn lại → gọi target.handleBackPressed()
 */
class BackCallbackAdapter(
    val target: Any?,
    val kind: Int,
) : OnBackInvokedCallback {

    /**
     * The target's type must match kind, or the cast throws ClassCastException when back is
     * invoked.
     */
    override fun onBackInvoked() {
        when (kind) {
            0 -> (target as BackInvokedHandler).handleBackInvoked()
            1 -> (target as () -> Unit).invoke()
            2 -> (target as Runnable).run()
            else -> (target as CompatDelegate).handleBackPressed()
        }
    }

}
