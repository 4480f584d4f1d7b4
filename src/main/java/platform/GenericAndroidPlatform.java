package platform;

import android.content.Context;

import androidx.appcompat.widget.z1_2;

import com.amazon.whisperlink.service.Device;

import java.util.HashMap;

/**
 * The Android platform state that PlatformManager.setup builds: context, features, the local
 * device and its stores.
 */
public final class GenericAndroidPlatform implements Feature {
    public Context context;
    public HashMap features;
    public z1_2 serviceConfig;
    public Device localDevice;
    public devices.LocalDeviceManager deviceManager;
    public storage.HashServicesProvider servicesDb;

    /** Opens the hash-services database. */
    public void start() {
        servicesDb.database = servicesDb.getWritableDatabase();
    }

    public void stop() {
        servicesDb.close();
        servicesDb.database = null;
    }
}
