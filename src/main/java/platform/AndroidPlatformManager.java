package platform;

import android.content.Context;
import android.net.wifi.WifiManager;

import app.discovery.DeviceManagerService;
import app.discovery.ServiceRegistrar;
import app.shared.SystemIdInfoDao;

import com.amazon.whisperlink.service.Route;

import connection.AppUtils;
import connection.ConnectionListener;

import core.PlatformCore;

import java.util.ArrayList;

/**
 * The app's platform: channel factories by name, and the start of Fire TV discovery (the
 * registrar "amzn.reg", its discovery manager and the explorers the plugin resolver names, and the
 * DeviceManager "amzn.dmgr").
 */
public final class AndroidPlatformManager extends PlatformManager {
    public final ArrayList<ConnectionListener> listeners = new ArrayList<>();

    public AndroidPlatformManager() {
        // The platform's event manager; start and stop fire its listeners.
        this.services = new SystemIdInfoDao(4);
    }

    @Override
    public factory.TransportFactory createChannelFactory(com.amazon.whisperlink.service.Description description, String channel) {
        return (factory.TransportFactory) channelFactories.get(channel);
    }

    @Override
    public synchronized void addListener(ConnectionListener listener) {
        listeners.add(listener);
    }

    /**
     * Sets the platform up once per process and starts the registrar, which starts the explorers.
     * Later calls hand back the running registrar.
     */
    public static synchronized ServiceRegistrar startDiscovery(Context context) {
        ServiceRegistrar running = PlatformCore.getInstance().getRegistrar();
        if (running != null) {
            return running;
        }
        AndroidPlatformManager manager = new AndroidPlatformManager();
        instance = manager;
        manager.setup(new PluginResolver(new AndroidInitConfig(context.getApplicationContext())));
        // The hash-services database is the platform's data provider the store and the purge read.
        PlatformComponents components = new PlatformComponents();
        components.providers.hashServicesProvider = manager.state.servicesDb;
        manager.state.features.put(PlatformComponents.class, components);
        manager.start();
        // Other devices reach this one on its Wi-Fi address: the inet route mDNS advertises.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifi.getConnectionInfo().getIpAddress();
        Route route = new Route();
        route.d = (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
        AppUtils.getLocalDevice().c("inet", route);
        PlatformCore.getInstance().explorers.putAll(manager.pluginResolver.createPluginMap());
        ServiceRegistrar registrar = new ServiceRegistrar(new com.amazon.whisperlink.internal.b_2());
        com.amazon.whisperlink.services.b_2.s.put(registrar.getDescription().b, registrar);
        // The DeviceManager ("amzn.dmgr") other devices exchange services with, served beside the
        // registrar; what they send goes to the registrar's discovery manager.
        DeviceManagerService deviceManager = new DeviceManagerService(registrar.discoveryManager);
        com.amazon.whisperlink.services.b_2.s.put(deviceManager.getDescription().b, deviceManager);
        registrar.start();
        return registrar;
    }
}
