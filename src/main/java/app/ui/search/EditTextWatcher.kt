/*
 * Sends text-change callbacks to one of three targets chosen by kind. Kind 0 shows or hides a
 * clear icon, kind 1 re-syncs a SearchView's query and buttons from onTextChanged, and any other
 * value refreshes a TextInputLayout's label, counter and placeholder from afterTextChanged. The
 * SearchView and TextInputLayout paths call private members by name through reflection, so they
 * depend on those names being present at run time.
 */
package app.ui.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView
import extensions.hide
import extensions.show
import com.google.android.material.textfield.TextInputLayout
import ui.ads.views.OnlineCastBinding

/**
 * Text watcher whose target depends on [kind]: 0 toggles the clear icon of an
 * [OnlineCastBinding], 1 updates a [SearchView], any other value updates a [TextInputLayout].
 */
class EditTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val binding = target as OnlineCastBinding
                // Checks the binding's usageText rather than the edited text, so the icon follows
                // that field whichever view this watcher is attached to.
                if (binding.usageText.text.toString().isEmpty()) {
                    binding.ivClear.hide()
                } else {
                    binding.ivClear.show()
                }
                return
            }
            1 ->  {
                return
            }
        }
        var l = target as TextInputLayout
        // TextInputLayout's own watcher: its state and update methods are not public, so they are
        // reached by name.
        val layout = TextInputLayout::class.java
        // The first argument is true unless the layout is restoring saved state. A missing method
        // or field throws, and the exception leaves this callback.
        layout.getDeclaredMethod("updateLabelState", Boolean::class.java, Boolean::class.java).apply { isAccessible = true }
            .invoke(l, !layout.getDeclaredField("restoringSavedState").apply { isAccessible = true }.getBoolean(l), false)
        if (l.isCounterEnabled) {
            layout.getDeclaredMethod("updateCounter", Editable::class.java).apply { isAccessible = true }.invoke(l, editable)
        }
        if (layout.getDeclaredField("placeholderEnabled").apply { isAccessible = true }.getBoolean(l)) {
            layout.getDeclaredMethod("updatePlaceholderText", Editable::class.java).apply { isAccessible = true }.invoke(l, editable)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i5: Int, i6: Int) {
        when (kind) {
            0 -> {
                return
            }
            1 -> {
                val search = target as SearchView
                // SearchView's own watcher: its query and update methods are not public, so they
                // are reached by name.
                val view = SearchView::class.java
                // Picks the first declared method with that name, ignoring parameter types, and
                // throws NoSuchElementException if there is none. Boolean arguments are unboxed by
                // invoke.
                fun update(name: String, vararg args: Any) = view.declaredMethods.first { it.name == name }
                    .apply { isAccessible = true }.invoke(search, *args)
                val query = (view.getDeclaredField("mSearchSrcTextView").apply { isAccessible = true }.get(search) as android.widget.EditText).text
                view.getDeclaredField("mUserQuery").apply { isAccessible = true }.set(search, query)
                // For example, an empty query gives updateSubmitButton(false) and
                // updateVoiceButton(true), and any text reverses both.
                var hasText = !TextUtils.isEmpty(query)
                update("updateSubmitButton", hasText)
                update("updateVoiceButton", !hasText)
                update("updateCloseButton")
                update("updateSubmitArea")
                charSequence.toString()
                return
            }
        }
    }
}
