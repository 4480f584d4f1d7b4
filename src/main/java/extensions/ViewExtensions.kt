package extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.listeners2.DebouncedClickListener

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

/**
 * Clicks closer than the debounce window to the last accepted one are dropped.
 */
fun View.setOnSafeClickListener(action: (View) -> Unit) {
    setOnClickListener(DebouncedClickListener(action))
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}
