/*
 * Builds and runs the process-wide platform. setup creates the Android platform state, a
 * persistent device id, the local device description, the hosted-service config parsed from the
 * app's manifest XML, and the maps of channel factories and consumer channels. start and stop are
 * counted through a static counter: the first start launches the platform state, then each
 * factory, then each consumer, and the last matching stop shuts them down in reverse order.
 * Features are looked up first in the platform's own map and then in the plugin resolver's. start
 * and stop read the fields that setup fills, so setup must come first.
 */
package platform;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import androidx.appcompat.widget.z1_2;

import app.shared.SystemIdInfoDao;
import connection.AppUtils;
import transport.memory.MemoryTransportFactory;
import transport.udp.TUdpTransportFactory;
import text.StringFormatter;

import com.amazon.whisperlink.platform.FeatureNotFoundException;
import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Dictionary;
import com.amazon.whisperlink.service.ExtendedInfo;

import transport.CacheTransportFactory;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class PlatformManager {
    /**
     * Shared instance returned by getInstance; PluginResolver.createPluginMap reads the consumers
     * map through it.
     */
    public static PlatformManager instance;
    /**
     * Static counter shared by every PlatformManager; only the rise from 0 to 1 does a real start,
     * and stop counts it back down.
     */
    public static final AtomicInteger startCount = new AtomicInteger();
    
    /**
     * Transport factories keyed by name; setup fills it with the cache and memory factories, and
     * they are started before the consumers and stopped after them.
     */
    public ConcurrentHashMap channelFactories;
    
    /**
     * Consumer channels keyed by channel id and looked up by getExternalChannel; setup fills it
     * with the network scanner and the UDP factory.
     */
    public ConcurrentHashMap consumers;
    
    public SystemIdInfoDao services;
    
    public PluginResolver pluginResolver;
    
    /**
     * Platform built in setup, holding the context, feature map, local device, device manager and
     * parsed service config.
     */
    public GenericAndroidPlatform state;

    public static synchronized PlatformManager getInstance() {
        return instance;
    }

    public abstract factory.TransportFactory createChannelFactory(Description description, String channel);

    public void start() {
        AppUtils.info("PlatformManager", "Starting; waiting on platform.waitForStart().", null);
        // Uses the same monitor as the synchronized stop, so a start and a stop never interleave
        // on one instance.
        synchronized (this) {
            // The counter rises even when the start is ignored, so each start needs its own stop
            // before the platform shuts down.
            int count = startCount.incrementAndGet();
            if (count > 1) {
                AppUtils.info("PlatformManager", "Start request ignored; already started, counter=" + count, null);
                return;
            }
            AppUtils.info("PlatformManager", "Starting platform; counter=" + count, null);
            // stop undoes these steps in reverse: consumers first, then factories, then the
            // platform state.
            this.state.start();
            AppUtils.debug("PlatformManager", "Starting channel factories.", null);
            Iterator it = this.channelFactories.values().iterator();
            while (it.hasNext()) {
                ((factory.TransportFactory) it.next()).start();
            }
            AppUtils.debug("PlatformManager", "Start; initializing consumer.", null);
            Iterator it2 = this.consumers.values().iterator();
            while (it2.hasNext()) {
                ((channel.ExternalChannel) it2.next()).start();
            }
            // Runs only on the real start, after every factory and consumer has been started.
            this.services.fireEvents();
            AppUtils.info("PlatformManager", "Started.", null);
        }
    }

    /**
     * Each call while started decrements the counter, and shutdown happens only when it drops to 0
     * from a positive value; a stop while stopped leaves it alone. For example, two starts and then
     * two stops: 2 -> 1 aborts, and 1 -> 0 shuts down.
     */
    public synchronized void stop() {
        AppUtils.info("PlatformManager", "Stopping.", null);
        // Called on every stop, including the ones that are ignored or aborted below.
        this.services.fireEventsOnce();
        int previous = startCount.get();
        // When the counter is already 0 it is read but not decremented, so repeated stops never
        // push it below zero.
        int count = previous < 1 ? previous : startCount.decrementAndGet();
        AppUtils.info("PlatformManager", "Stopping platform manager, counter=" + count, null);
        if (count < 1) {
            if (previous < 1) {
                AppUtils.info("PlatformManager", "Stop request ignored; already stopped.", null);
                return;
            }
            Iterator it = this.consumers.values().iterator();
            while (it.hasNext()) {
                ((channel.ExternalChannel) it.next()).stop();
            }
            Iterator it2 = this.channelFactories.values().iterator();
            while (it2.hasNext()) {
                ((factory.TransportFactory) it2.next()).stop();
            }
            this.state.stop();
            AppUtils.info("PlatformManager", "Stopped.", null);
            return;
        }
        AppUtils.info("PlatformManager", "Stop aborted; other components are using the platform object; counter=" + count, null);
    }

    public abstract void addListener(connection.ConnectionListener listener);

    public final String getAppPackageName() {
        Context context = this.state.context;
        // Falls back to a fixed default package name when the platform has no context.
        return context != null ? context.getPackageName() : "com.amzn.wp.default";
    }

    public final channel.ExternalChannel getExternalChannel(String channelId) {
        // A null or empty id is rejected with a warning; an unknown id also yields null, from the
        // map lookup.
        if (AppUtils.isEmpty(channelId)) {
            AppUtils.warning("PlatformManager", "Input channel id is null, can't query external channel", null);
            return null;
        }
        return (channel.ExternalChannel) this.consumers.get(channelId);
    }

    /**
     * Searches the platform's features first and the plugin resolver's second, so a class
     * registered in both resolves to the platform's instance. A null source is skipped, and
     * FeatureNotFoundException is thrown when neither source has the class.
     */
    public final synchronized Feature getFeature(Class cls) {
        GenericAndroidPlatform platform = this.state;
        if (platform != null) {
            if (platform.features.containsKey(cls)) {
                return (Feature) this.state.features.get(cls);
            }
        }
        plugins.PluginHost resolver = this.pluginResolver;
        if (resolver != null) {
            if (resolver.features.containsKey(cls)) {
                return (Feature) this.pluginResolver.features.get(cls);
            }
        }
        throw new FeatureNotFoundException();
    }

    /**
     * Answers with the same two lookups as getFeature, returning false where getFeature would
     * throw.
     */
    public final synchronized boolean hasFeature(Class cls) {
        GenericAndroidPlatform platform = this.state;
        if (platform == null || !platform.features.containsKey(cls)) {
            plugins.PluginHost resolver = this.pluginResolver;
            if (resolver == null || !resolver.features.containsKey(cls)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds everything that start and stop use, in this order: the platform, the channel
     * factories, then the consumers. The resolver's config context feeds the platform, and the
     * resolver's own context feeds the network scanner.
     */
    public void setup(PluginResolver pluginResolver) {
        this.pluginResolver = pluginResolver;
        Iterator extensions = plugins.PluginHost.registry.findAll(PlatformExtension.class).iterator();
        // Setup goes on only when no PlatformExtension is registered; otherwise it throws what
        // StringFormatter.unexpectedElement returns.
        if (extensions.hasNext()) {
            throw StringFormatter.unexpectedElement(extensions);
        }
        GenericAndroidPlatform platform = new GenericAndroidPlatform();
        platform.serviceConfig = null;
        Context context = platform.context = pluginResolver.config.context;
        // Installs an Android log handler as the global AppUtils.logHandler before the rest of
        // initialization logs anything.
        AppUtils.info("WPLOG", "New log handler set is :" + String.valueOf(AppUtils.logHandler = new AndroidLogHandler(context)), null);
        platform.features = new HashMap();
        platform.features.put(PlatformFeature.class, new PlatformFeature(platform));
        platform.features.put(devices.DeviceTracker.class, new devices.DeviceTracker());
        AppUtils.info("GenericAndroidPlatform", "Initializing.", null);
        // The device id persists in private preferences (mode 0 is MODE_PRIVATE), so it is
        // generated once and then reused on later runs while the preferences survive.
        SharedPreferences preferences = platform.context.getSharedPreferences("WhisperLinkUUIDFile", 0);
        String uuid = preferences.getString("uuid", null);
        boolean isNew;
        if (uuid == null) {
            // A random UUID plus the package name is hashed with MD5, which yields 16 bytes, so a
            // generated id is 32 characters long.
            String longId = UUID.randomUUID().toString() + platform.context.getPackageName();
            AppUtils.debug("DeviceIds", "m_szLongID " + longId, null);
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");
            } catch (NoSuchAlgorithmException e) {
                AppUtils.error("DeviceIds", "MessageDigst not found", e);
                digest = null;
            }
            digest.update(longId.getBytes(), 0, longId.length());
            byte[] hash = digest.digest();
            // hex-encode the digest, two characters per byte
            String hex = new String();
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns the signed byte into 0 to 255, and values up to 15 get a
                // leading zero so that each byte gives two characters. For example, byte 0x0A
                // gives 10, which becomes "0" plus "a", and then "0A" after upper-casing.
                int value = hash[i] & 0xff;
                if (value <= 15) {
                    hex = StringFormatter.concat(hex, "0");
                }
                hex = StringFormatter.newBuilder(hex).append(Integer.toHexString(value)).toString();
            }
            uuid = hex.toUpperCase(Locale.US);
            AppUtils.debug("DeviceIds", "-------------DeviceID Generated------------:" + uuid, null);
            AppUtils.debug("DeviceIds", "DeviceUUID to return :" + uuid, null);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("uuid", uuid);
            // commit writes synchronously, so the id is stored before the device is described.
            editor.commit();
            // isNew only feeds the log line below.
            isNew = true;
        } else {
            isNew = false;
        }
        AppUtils.info("GenericAndroidPlatform", "setupLocalDevice() UUID=" + uuid + " isNew=" + isNew, null);
        Device device = new Device();
        device.b = "";
        device.c = uuid;
        device.d = 0;
        device.l[0] = true;
        platform.localDevice = device;
        device.g = new HashMap();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        String incremental = Build.VERSION.INCREMENTAL;
        ExtendedInfo info = new ExtendedInfo();
        info.b = "Computer";
        info.c = "Android";
        info.d = manufacturer;
        info.f = model;
        info.g = release;
        info.h = incremental;
        Dictionary dictionary = new Dictionary();
        info.i = dictionary;
        dictionary.b = 1;
        dictionary.d[0] = true;
        Device localDevice = platform.localDevice;
        localDevice.f = info;
        // The device manager wraps the finished local device and is registered under its own class
        // and under DeviceManager, so getFeature finds it by either key.
        platform.deviceManager = new devices.LocalDeviceManager(platform.context, localDevice);
        platform.features.put(devices.LocalDeviceManager.class, platform.deviceManager);
        platform.features.put(devices.LocalDeviceManager.class, platform.deviceManager);
        platform.features.put(devices.DeviceManager.class, platform.deviceManager);
        platform.features.put(GenericAndroidPlatform.class, platform);
        devices.LocalDeviceManager deviceManager = platform.deviceManager;
        // Loads the device manager's persisted store as part of setup.
        deviceManager.store.load();
        Object lock = storage.HashServicesProvider.LOCK;
        platform.servicesDb = new storage.HashServicesProvider(platform.context, "hashservices.db", null, 1);
        xmlconfig.ParseCallback callback = new xmlconfig.ParseCallback(8);
        z1_2 serviceConfig = new z1_2();
        serviceConfig.b = new LinkedList();
        serviceConfig.c = new LinkedList();
        serviceConfig.g = Arrays.asList(new String[]{"netflix", "hulu", "youtube", "facebook"});
        serviceConfig.a = platform.context;
        serviceConfig.d = callback;
        platform.serviceConfig = serviceConfig;
        try {
            PackageManager packageManager = platform.context.getPackageManager();
            // Flag 128 is PackageManager.GET_META_DATA, which is needed for
            // applicationInfo.metaData to be filled.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(platform.context.getPackageName(), 128);
            BaseBundle metaData = applicationInfo.metaData;
            // The whisperplay meta-data entry holds an XML resource id, and parsing that XML fills
            // the two lists that are logged below as services and dial services.
            if (metaData != null && metaData.containsKey("whisperplay")) {
                platform.serviceConfig.e(packageManager.getResourcesForApplication(applicationInfo)
                        .getXml(applicationInfo.metaData.getInt("whisperplay")), applicationInfo.packageName);
                AppUtils.debug("GenericAndroidPlatform",
                        "Found " + ((LinkedList) platform.serviceConfig.b).size() + " services, and "
                        + ((LinkedList) platform.serviceConfig.c).size()
                        + " dial services in " + applicationInfo.packageName + " xml", null);
            } else {
                AppUtils.info("GenericAndroidPlatform", "No Whisperplay XML, will not be hosting any services", null);
            }
        } catch (Exception e) {
            AppUtils.error("GenericAndroidPlatform", "Error parsing Application XML file. No services will be hosted", e);
        }
        AppUtils.info("GenericAndroidPlatform", "Initialized.", null);
        // The platform becomes visible to start, stop and the feature lookups only here, after it
        // is fully initialized.
        this.state = platform;
        ConcurrentHashMap factories = new ConcurrentHashMap();
        // Factories are keyed by name, and start and stop reach them only through this map.
        factories.put("cache", new CacheTransportFactory());
        AppUtils.info("PlatformOptionsImpl", "Added memory channel as internal channel", null);
        factories.put("memory", new MemoryTransportFactory());
        components.ActivityComponentHolder registry = plugins.PluginHost.registry;
        Iterator factoryExtensions = registry.findAll(transport.TransportExtension.class).iterator();
        if (factoryExtensions.hasNext()) {
            throw StringFormatter.unexpectedElement(factoryExtensions);
        }
        this.channelFactories = factories;
        ConcurrentHashMap channels = new ConcurrentHashMap();
        Context appContext = pluginResolver.context;
        scan.ScanCallback scanCallback = new scan.ScanCallback(8);
        // Consumers are added through PluginHost.addChannel, and the resulting map is what
        // getExternalChannel and createPluginMap read.
        plugins.PluginHost.addChannel(channels, new network.NetworkScanner(appContext, scanCallback));
        plugins.PluginHost.addChannel(channels, new TUdpTransportFactory());
        Iterator consumerExtensions = registry.findAll(transport.TransportExtension.class).iterator();
        if (consumerExtensions.hasNext()) {
            throw StringFormatter.unexpectedElement(consumerExtensions);
        }
        this.consumers = channels;
    }
}
