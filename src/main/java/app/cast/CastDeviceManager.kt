package app.cast

import android.os.Handler
import android.os.HandlerThread
import app.network.callback.DeviceRegistry
import app.connect.state.ConnectionState
import app.connect.state.ListState
import fxc.dev.app.MainApplication
import fxc.dev.app.helper.devicemanager.DeviceDiscoveryListener
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.samsung.multiscreen.b_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Single shared instance; both listener classes write its lists and flows.
 */
object CastDeviceManager {


    /**
     * Written by DeviceListUpdater; readers use the read-only connectionStateSink.
     */
    val connectionState: MutableStateFlow<ListState> = MutableStateFlow(ListState.Empty)
    val connectionStateSink: StateFlow<ListState> = connectionState.asStateFlow()


    // Shared ConnectSDK discovery manager.
    val discoveryManager = DiscoveryManager.getInstance()

    // Devices discovered so far.
    val devices = ArrayList<ConnectableDevice>()
    /**
     * Holds no two entries with the same `a`; entries leave only through onServiceRemoved.
     */
    val services = ArrayList<b_2>()

    var connectedDevice: ConnectableDevice? = null

    // Connection state of the current device.
    val deviceState: MutableStateFlow<ConnectionState> = MutableStateFlow(ConnectionState.Idle)
    val deviceStateSink = deviceState.asStateFlow()

    val deviceListener = DeviceStateListener(this)


    // Registers the default device types and turns pairing on.
    init {
        // Initializers run in source order, so discovery is configured before searchManager is
        // created and the listeners are attached.
        discoveryManager.registerDefaultDeviceTypes()
        discoveryManager.pairingLevel = DiscoveryManager.PairingLevel.ON
    }

    val searchManager: DeviceRegistry = DeviceRegistry.getInstance(MainApplication.instance)

    // The discovery listener will be notified when devices are detected.


    init {
        discoveryManager.addListener(DeviceDiscoveryListener(this))
        searchManager.deviceRemovedListener = DeviceListUpdater(this)
        // Separate instance from the removal listener, but both change only this object's lists.
        searchManager.deviceAddedListener = DeviceListUpdater(this)
    }

    // Discovery is started from here, off the main thread; MainApplication starts it once.
    val workerThread = HandlerThread("CastDeviceManager")

    val deviceScanner = DeviceScanner()

    // Stops both searches; the scan screen starts them again when it resumes.
    fun stopDiscovery() {
        discoveryManager.stop()
        searchManager.stop()
    }

    /**
     * Runs the first search at app start, so devices are known before the scan screen opens.
     */
    class DeviceScanner {
        // Needs workerThread started, since the handler runs on its looper.
        fun init() {
            Handler(workerThread.looper).post {
                discoveryManager.start()
                searchManager.start()
                platform.AndroidPlatformManager.startDiscovery(MainApplication.instance) // Fire TV (WhisperLink) discovery
            }
        }
    }

    // Returns the last known service whose host is part of the device's IP address.
    fun findServiceForDevice(device: ConnectableDevice?): b_2? {
        device ?: return null
        // Entries with a null path are skipped, and the most recently added match wins.
        return services.filter {
            it.f.path != null && device.ipAddress.contains(it.f.host!!)
        }.lastOrNull()
    }
}
