/*
 * Exposes the cast device manager's list and connection states as StateFlows for the scan screen,
 * along with the network status, and forwards pairing codes to a device.
 */
package fxc.dev.app.ui.scandevice

import androidx.lifecycle.viewModelScope
import app.cast.CastDeviceManager
import fxc.dev.app.data.repository.NetworkRepositoryImpl
import fxc.dev.app.ui.base.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import app.connect.state.ConnectionState
import app.connect.state.ListState
import com.connectsdk.device.ConnectableDevice

class ScanDeviceVM(
    networkRepository: NetworkRepositoryImpl,
) : BaseViewModel() {

    val networkStatus = networkRepository.networkStatus

    val castDeviceManager = CastDeviceManager

    /**
     * Eager sharing collects from creation onward, so the latest list is ready before the screen
     * subscribes; the value is Empty until the first emission.
     */
    val listState = castDeviceManager.connectionStateSink.stateIn(
        scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = ListState.Empty
    )

    /**
     * Upstream starts on the first subscriber; until then the value is Disconnected, then
     * Connecting is emitted before the first non-null device state.
     */
    val connectStateFlow = castDeviceManager.deviceStateSink
        .filterNotNull()
        .onStart { emit(ConnectionState.Connecting) }
        .stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = ConnectionState.Disconnected
    )

    // The PIN the TV shows, for a device that asked for PIN pairing.
    fun sendPairingCode(device: ConnectableDevice, code: String) {
        device.sendPairingKey(code)
    }
}
