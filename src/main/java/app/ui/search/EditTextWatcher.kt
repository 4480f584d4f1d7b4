package app.ui.search

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.appcompat.widget.SearchView
import app.util.CloseHelper
import com.google.android.material.textfield.TextInputLayout
import ui.ads.views.OnlineCastBinding

/**
 * Text watcher whose target depends on [kind]: 0 toggles the clear icon of an
 * [OnlineCastBinding], 1 updates a [SearchView], any other value updates a [TextInputLayout].
 */
class EditTextWatcher(@JvmField val target: Any, @JvmField val kind: Int) : TextWatcher {
    /**
     * Kind 1 does nothing here, and kind 0 does nothing in onTextChanged.
     */
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val binding = target as OnlineCastBinding
                // Reads the binding's current text rather than editable. The clear icon is shown
                // only while there is text.
                if (binding.usageText.text.toString().isEmpty()) {
                    CloseHelper.hide(binding.ivClear)
                } else {
                    CloseHelper.show(binding.ivClear)
                }
                return
            }
            1 ->  {
                return
            }
        }
        // Every kind other than 0 and 1 falls through to here, so the target must be a
        // TextInputLayout or the cast throws ClassCastException.
        var l = target as TextInputLayout
        l.u(!l.B0, false)
        if (l.m) {
            l.n(editable)
        }
        if (l.u) {
            l.v(editable)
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
                search.a0 = search.r.getText()
                var hasText = !TextUtils.isEmpty(search.a0)
                search.x(hasText)
                // 8 is View.GONE and 0 is View.VISIBLE. y is shown only when W is set, P is not,
                // and the text is empty; in that case w is hidden.
                var visibility = 8
                if (search.W && !search.P && !hasText) {
                    search.w.setVisibility(8)
                    visibility = 0
                }
                search.y.setVisibility(visibility)
                search.t()
                search.w()
                charSequence.toString()
                return
            }
        }
    }
}
