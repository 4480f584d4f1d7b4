// Stand-in for the SSDP client's discovery listener as R8 renamed it (discovery.DeviceDiscoveryListener).
package discovery

interface DeviceDiscoveryListener {
    fun onDeviceFound(device: DiscoveredDevice?)
}
