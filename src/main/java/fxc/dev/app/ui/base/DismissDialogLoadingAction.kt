/*
 * Waits one second, then hides the activity's loading dialog, but only if that dialog is currently
 * added.
 */
package fxc.dev.app.ui.base

import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

internal class DismissDialogLoadingAction(
    private val activity: BaseActivity<*, *>
) {
    suspend operator fun invoke() {
        delay(1.seconds)
        val dialog = activity.loadingDialog.value

        if (dialog.isAdded) {
            dialog.hide()
        }
    }
}
