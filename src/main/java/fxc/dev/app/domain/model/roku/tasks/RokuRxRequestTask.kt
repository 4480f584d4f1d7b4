package fxc.dev.app.domain.model.roku.tasks

import android.content.Context
import fxc.dev.app.domain.model.roku.util.RokuRequestTypes
import rokucore.RokuRequest
import java.util.concurrent.Callable

/**
 * Sends one Roku request and returns its reply (parsed when the request has a parser).
 * Blocking; run it off the main thread. The context and request type come with the request
 * from BaseActivity's key presses; sending needs only the request.
 */
class RokuRxRequestTask(
    context: Context,
    private val request: RokuRequest,
    requestType: RokuRequestTypes
) : Callable<Any?> {

    override fun call(): Any? = request.send()
}
