/*
 * Holds a view binding for one lifecycle span. bind stores the binding and observes the lifecycle,
 * and onDestroy removes the observer and clears the binding. requireBinding returns the binding
 * only between those two points and throws otherwise.
 */
package fxc.dev.app.ui.base

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class ViewBindingHolderImpl<ViewBindingType : ViewBinding> : DefaultLifecycleObserver {
    var binding: ViewBindingType? = null

    private var lifecycle: Lifecycle? = null
    /**
     * Set only in bind; read only to build the requireBinding error message.
     */
    private lateinit var className: String

    fun bind(
        binding: ViewBindingType,
        lifecycle: Lifecycle,
        className: String?
    ): View {
        this.binding = binding
        this.lifecycle = lifecycle
        lifecycle.addObserver(observer = this)
        // simpleName is null for anonymous classes, so those are stored as "N/A".
        this.className = className ?: "N/A"
        return binding.root
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters the observer and drops both references, so the binding and its views are not
        // held after destruction.
        lifecycle?.removeObserver(this)
        lifecycle = null
        binding = null
    }

    fun requireBinding(onBound: (ViewBindingType.() -> Unit)? = null): ViewBindingType {
        return binding?.also { onBound?.invoke(it) }
            ?: throw IllegalStateException("Accessing binding outside of Fragment lifecycle: $className")
    }
}
