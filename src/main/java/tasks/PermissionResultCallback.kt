package tasks

import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.utils.permissions.PermissionState

/**
 * Turns the multiple-permission result into one PermissionState for the screen's callback: granted
 * only when every permission was, a rationale when the system still lets the app explain one of
 * the refused permissions, else denied.
 */
class PermissionResultCallback(
    private val callback: (PermissionState) -> Unit,
    private val activity: BaseActivity<*, *>,
) : ActivityResultCallback<Map<String, @JvmSuppressWildcards Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val refused = result.filterValues { !it }.keys
        callback.invoke(
            when {
                refused.isEmpty() -> PermissionState.Granted
                refused.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> PermissionState.Rationale
                else -> PermissionState.Denied
            }
        )
    }
}
