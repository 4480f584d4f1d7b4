// Stand-in for Connect SDK's com.connectsdk.device.ConnectableDevice: a device found on the network
// with the service it was found through (the stand-in TV protocol, TvService, or a Fire TV's
// FireTVService). connect() opens a session (or asks for pairing when the TV wants a PIN; a Fire TV
// is ready at once), sendPairingKey() sends the PIN; listeners hear the outcome on the main thread.
package com.connectsdk.device;

import com.connectsdk.service.DeviceService;
import com.connectsdk.service.TvService;
import com.connectsdk.service.capability.CapabilityMethods;
import com.connectsdk.service.command.ServiceCommandError;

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

    public ConnectableDevice(String ipAddress, String friendlyName, String modelName, String manufacturer,
                             DeviceService service) {
        this(ipAddress, friendlyName, modelName, manufacturer);
        services.add(service);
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

    // The name of the service the device was found through (e.g. "webOS" for an LG TV).
    public String getServiceId() {
        return services.isEmpty() ? "" : services.get(0).getServiceName();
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

    public void connect() {
        for (DeviceService service : services) {
            if (service instanceof TvService) {
                open((TvService) service, null);
            } else {
                TvService.runOnUi(() -> {
                    for (ConnectableDeviceListener listener : listeners) listener.onDeviceReady(this);
                });
            }
        }
    }

    public void disconnect() {
        for (DeviceService service : services) {
            if (service instanceof TvService) ((TvService) service).close();
        }
        for (ConnectableDeviceListener listener : listeners) listener.onDeviceDisconnected(this);
    }

    // The key goes to the TV as the answer to its pairing request.
    public void sendPairingKey(String pairingKey) {
        for (DeviceService service : services) open((TvService) service, pairingKey);
    }

    // A TV that wants a PIN answers 401; its PIN is then asked for through onPairingRequired.
    private void open(TvService service, String pin) {
        TvService.IO.execute(() -> {
            TvService.Answer answer = service.open(pin);
            TvService.runOnUi(() -> {
                for (ConnectableDeviceListener listener : listeners) {
                    if (answer.status == 200) {
                        listener.onDeviceReady(this);
                    } else if (answer.status == 401) {
                        listener.onPairingRequired(this, service, DeviceService.PairingType.PIN_CODE);
                    } else {
                        listener.onConnectionFailed(this, new ServiceCommandError(answer.status, answer.body, null));
                    }
                }
            });
        });
    }

    public <T extends CapabilityMethods> T getCapability(Class<T> controllerClass) {
        for (DeviceService service : services) {
            if (controllerClass.isInstance(service)) return controllerClass.cast(service);
        }
        return null;
    }
}
