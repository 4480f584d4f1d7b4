package fxc.dev.app.utils.permissions

/**
 * Turns a result callback into a no-argument function. Each call reports Granted, for a
 * permission already held.
 */
internal class RegisterPermission4(private val callback: (PermissionState) -> Unit) :
    () -> Unit {
    override fun invoke() {
        callback.invoke(PermissionState.Granted)
    }
}
