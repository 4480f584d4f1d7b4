package devices;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazon.whisperlink.service.Device;

/**
 * The local device; its friendly name is kept in preferences.
 */
public final class LocalDeviceManager implements DeviceManager, platform.Feature {
    public final Context context;
    public final Device device;
    public final Store store = new Store();

    public LocalDeviceManager(Context context, Device device) {
        this.context = context;
        this.device = device;
    }

    @Override
    public Device getLocalDevice() {
        return device;
    }

    public final class Store {
        /** Loads the saved friendly name, defaulting to the device model. */
        public void load() {
            SharedPreferences preferences = context.getSharedPreferences("WhisperLinkDeviceFile", 0);
            String fallback = device.f != null ? device.f.f : "";
            device.b = preferences.getString("friendlyName", fallback);
        }
    }
}
