// Stand-in for Connect SDK's com.connectsdk.service.DeviceService: a protocol (DLNA, webOS, Cast...)
// through which a ConnectableDevice is reached. No service is ever created here.
package com.connectsdk.service;

public abstract class DeviceService {
    public enum PairingType {
        NONE,
        FIRST_SCREEN,
        PIN_CODE,
        MIXED,
    }

    public abstract String getServiceName();
}
