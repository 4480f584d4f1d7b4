/*
 * Forwards a click only when at least 2000 ms passed since the last forwarded one; taps at t,
 * t+1500 and t+2000 forward the first and third.
 */
package app.ui.listeners2

import android.view.View

// Debounce click
class DebouncedClickListener(action: (View) -> Unit) : View.OnClickListener {
    private val listener: ClickListener = ClickListener(action)
    private var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime >= lastClickTime + 2000) {
            lastClickTime = currentTime
            listener.onClick(v)
        }
    }
}
