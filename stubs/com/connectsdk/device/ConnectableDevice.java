// Stand-in for Connect SDK's com.connectsdk.device.ConnectableDevice: a device found on the network
// with the services it was found through. Without the SDK nothing is found, so every call works
// on the (empty) services as the SDK does.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.capability.CapabilityMethods;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConnectableDevice {
    private String ipAddress;
    private String friendlyName;
    private String modelName;
    private String manufacturer;
    private final List<DeviceService> services = new ArrayList<>();
    private final List<ConnectableDeviceListener> listeners = new CopyOnWriteArrayList<>();
    private DeviceService.PairingType pairingType = DeviceService.PairingType.NONE;

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String manufacturer) {
        this.ipAddress = ipAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.manufacturer = manufacturer;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public Collection<DeviceService> getServices() {
        return new ArrayList<>(services);
    }

    public void addListener(ConnectableDeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(ConnectableDeviceListener listener) {
        listeners.remove(listener);
    }

    public DeviceService.PairingType getPairingType() {
        return pairingType;
    }

    public void setPairingType(DeviceService.PairingType pairingType) {
        this.pairingType = pairingType;
    }

    // The SDK connects each service and reports ready once all are; with no service there is nothing to do.
    public void connect() {
    }

    public void disconnect() {
        for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
    }

    // The SDK hands the key to the service waiting for it; none waits here.
    public void sendPairingKey(String pairingKey) {
    }

    // A capability comes from one of the services; with none there is no capability.
    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        return null;
    }
}
