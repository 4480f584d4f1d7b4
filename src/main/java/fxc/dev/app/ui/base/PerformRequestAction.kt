/*
 * Runs a Roku request of the given type by building a new RokuRxRequestTask for the activity on
 * each invocation and calling it from a suspending context.
 */
package fxc.dev.app.ui.base

import fxc.dev.app.domain.model.roku.tasks.RokuRxRequestTask
import fxc.dev.app.domain.model.roku.util.RokuRequestTypes
import rokucore.RokuRequest

internal class PerformRequestAction(
    private val activity: BaseActivity<*, *>,
    private val request: RokuRequest,
    private val requestTypes: RokuRequestTypes
) {
    suspend operator fun invoke() {
        RokuRxRequestTask(activity, request, requestTypes).call()
    }
}
