package fxc.dev.app.utils.permissions

import app.permission.PermissionResult

/**
 * Turns a result callback into a no-argument function. Each call passes the PermissionResult
 * object itself.
 */
internal class RegisterPermission4(private val callback: (PermissionResult) -> Unit) :
    () -> Unit {
    override fun invoke() {
        callback.invoke(PermissionResult)
    }
}
