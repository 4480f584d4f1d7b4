package fxc.dev.app.utils.permissions

/**
 * The outcome of a permission request as the screens act on it: all granted, refused with a
 * rationale to show, or refused for good.
 */
enum class PermissionState {
    Granted,
    Rationale,
    Denied,
}
