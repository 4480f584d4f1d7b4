package fxc.dev.app.domain.model.firestick

/**
 * Connection steps that FireConnectionManager posts while it opens or drops the adb link.
 */
sealed class FireConnectState {
    data object Connecting : FireConnectState()
    data object Connected : FireConnectState()
    data object Disconnected : FireConnectState()
    data object ConnectError : FireConnectState()
}
