/*
 * Refreshes devices, channels, state, playlists and remotes in sequence, and clears pending state
 * only after every fetch returns.
 */
package fxc.dev.app.ui.connectdevice

@Suppress("FunctionName")
internal suspend fun ConnectDeviceVM.postRegistrationFetches() {
    repository.fetchDevices()
    repository.fetchChannels()
    repository.fetchState(disableBanner = true)
    repository.fetchPlaylists()
    repository.fetchRemotes()
    repository.clearPendingState()
}
