// Stand-in for the UMP debug settings (not served here): whether this device is a test device.
package com.google.android.ump;

public class ConsentDebugSettings {
    private boolean testDevice;

    public boolean isTestDevice() {
        return testDevice;
    }
}
