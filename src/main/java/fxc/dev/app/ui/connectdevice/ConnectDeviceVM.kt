/*
 * Holds the LiveData state for the device connection screen: the list of devices shown, the scan
 * state, an error message, the connected device, and raw finds grouped by discovery source. Each
 * public LiveData is backed by a mutable field that is itself public, so code outside the class
 * can post to it. The class keeps an SSDP client and two typed request queues that live as long as
 * the view model. Its only method pushes a Sony control registration to the repository on the IO
 * dispatcher.
 */
package fxc.dev.app.ui.connectdevice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.delegate.TypedDelegate
import fxc.dev.app.data.repository.DeviceRepository
import fxc.dev.app.domain.model.device.GeneralDevice
import fxc.dev.app.domain.model.sony.SonyControl
import fxc.dev.app.ui.base.BaseViewModel
import io.resourcepool.ssdp.client.impl.SsdpClientImpl
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.time.RequestQueue
import fxc.dev.app.domain.model.vizio.VizioDevice
import com.connectsdk.device.ConnectableDevice
import com.samsung.multiscreen.b_2
import fxc.dev.app.domain.model.roku.model.RokuDevice
import fxc.dev.app.domain.model.vizio.vizioresponse.VizioResponseState

@HiltViewModel
class ConnectDeviceVM @Inject constructor(
    val repository: DeviceRepository,
    val controlManager: TypedDelegate
) : BaseViewModel() {
    /**
     * Backs both devices and connectedData, so a write through either name reaches the same
     * observers.
     */
    private val _devices = MutableLiveData<List<GeneralDevice>>()
    val devices: LiveData<List<GeneralDevice>> = _devices

    /**
     * Until something posts to it, this holds no value and observers see null.
     */
    val _scanState = MutableLiveData<ScanState?>()
    val scanState: LiveData<ScanState?> = _scanState

    /**
     * Assigned in the init block below, so it starts empty at construction.
     */
    val foundDevices: MutableList<b_2>
    val _error = MutableLiveData<String?>()
    val error: LiveData<String?> = _error

    /**
     * These two are plain lists, not LiveData, so adding to them notifies no observer.
     */
    val scannedDevices: MutableList<ConnectableDevice> = mutableListOf()
    val pendingDevices: MutableList<GeneralDevice> = mutableListOf()

    // The names the extension files and listeners use: the list shown, the raw Roku scan, the
    // Connect SDK finds and the Samsung finds.
    val connectedData: MutableLiveData<List<GeneralDevice>> get() = _devices
    val devicesData = MutableLiveData<List<RokuDevice>>()
    /**
     * Despite its name, this carries a device list, not error text.
     */
    val errorData = MutableLiveData<List<ConnectableDevice>>()
    val scanStateData = MutableLiveData<List<b_2>>()

    val _connected = MutableLiveData<GeneralDevice?>()
    val connected: LiveData<GeneralDevice?> = _connected

    @JvmField
    val ssdpClient: SsdpClientImpl = SsdpClientImpl()

    init {
        foundDevices = mutableListOf()
    }

    /**
     * The two queues differ only in element type: one holds VizioResponseState, the other
     * VizioDevice.
     */
    val requestQueue: RequestQueue<VizioResponseState> = RequestQueue()
    val responseQueue: RequestQueue<VizioDevice> = RequestQueue()

    /**
     * viewModelScope cancels the launch when the view model is cleared. The returned Job lets the
     * caller join or cancel it, and s goes to the repository unchanged, null included.
     */
    fun sonyRegisterControl(control: SonyControl, s: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            repository.registerControl(control, s)
        }
    }
}
