// Stand-in for Connect SDK's com.connectsdk.discovery.DiscoveryManager: the shared device search.
// While started it searches by SSDP (M-SEARCH to SsdpSearch.address), reads each answering device's
// description over HTTP (friendly name, manufacturer, model, service) and tells its listeners, on the
// main thread, of each device found in this search. Fire TVs come as the SDK's Fire TV provider finds
// them, through WhisperLink (the app's own registrar, core.PlatformCore): those it knows at each start,
// then each one whose player service the registrar reports added; each with a FireTVService on its player.
package com.connectsdk.discovery;

import android.content.Context;
import android.net.Uri;

import com.amazon.whisperlink.service.Description;
import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.DeviceCallback;
import com.amazon.whisperlink.service.Route;
import com.amazon.whisperlink.util.SimpleFilter;
import com.connectsdk.device.ConnectableDevice;
import com.connectsdk.service.FireTVService;
import com.connectsdk.service.TvService;

import app.discovery.ServiceRegistrar;
import connection.AppUtils;
import core.PlatformCore;
import registrar.RegistrarCb;

import org.w3c.dom.Document;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON,
    }

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    // Devices by description URL (Fire TVs by WhisperLink uuid): a device found again is the same object.
    private final Map<String, ConnectableDevice> devices = new ConcurrentHashMap<>();
    // Description URLs (and Fire TV uuids) already reported in the current search.
    private final Set<String> reported = ConcurrentHashMap.newKeySet();
    private final SsdpSearch search = new SsdpSearch("ssdp:all", this::onLocation);
    // The service a Fire TV's media player answers on.
    private static final String FIRE_TV_PLAYER = "amzn.thin.pl";

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager();
    }

    // As in the SDK, using the manager before init is a programming error.
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    // The SDK registers its DLNA, Cast, webOS, Roku, Fire TV... providers here; the stand-in has one
    // provider (SSDP and the stand-in TV's protocol), always on.
    public void registerDefaultDeviceTypes() {
    }

    public PairingLevel getPairingLevel() {
        return pairingLevel;
    }

    public void setPairingLevel(PairingLevel pairingLevel) {
        this.pairingLevel = pairingLevel;
    }

    public void addListener(DiscoveryManagerListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    // Each start is a new search, so listeners hear again of the devices that still answer.
    public void start() {
        reported.clear();
        search.start();
        searchFireTvs();
    }

    public void stop() {
        search.stop();
    }

    private void onLocation(String location) {
        if (!reported.add(location)) return;
        ConnectableDevice device = devices.get(location);
        if (device == null) {
            device = describe(location);
            if (device == null) {
                // Asked again at the next answer.
                reported.remove(location);
                return;
            }
            devices.put(location, device);
        }
        report(device);
    }

    private void searchFireTvs() {
        ServiceRegistrar registrar = PlatformCore.getInstance().getRegistrar();
        // WhisperLink not running yet: the next start asks again.
        if (registrar == null) return;
        for (Object tv : registrar.findServices(new SimpleFilter.ServiceIdFilter(FIRE_TV_PLAYER))) onFireTv((Device) tv);
        // The registrar calls this in-process callback (kept under its service id) for each service found later.
        Description service = new Description();
        service.b = "connectsdk.firetv.discovery";
        DeviceCallback callback = new DeviceCallback(service, AppUtils.getLocalDevice());
        registrar.callbackConnections.addCallback(callback, null, RegistrarCb.class);
        registrar.callbackConnections.attachClient(callback, new RegistrarCb() {
            @Override
            public void serviceAdded(Device device, Description description, String registrarId) {
                if (FIRE_TV_PLAYER.equals(description.b)) onFireTv(device);
            }

            @Override
            public void serviceRemoved(Device device, Description description, String registrarId) {
            }

            @Override
            public void searchComplete(String registrarId) {
            }

            @Override
            public void discoveryComplete(String registrarId) {
            }
        });
    }

    private void onFireTv(Device tv) {
        Route inet = tv.g == null ? null : tv.g.get("inet");
        if (inet == null || AppUtils.isLocalDevice(tv) || !reported.add(tv.c)) return;
        report(devices.computeIfAbsent(tv.c, uuid -> new ConnectableDevice(inet.d, tv.b, null, "Amazon", new FireTVService(tv, FIRE_TV_PLAYER))));
    }

    private void report(ConnectableDevice device) {
        TvService.runOnUi(() -> {
            for (DiscoveryManagerListener listener : listeners) listener.onDeviceAdded(this, device);
        });
    }

    private static ConnectableDevice describe(String location) {
        TvService.Answer answer = new TvService(location, "").request("", null);
        if (answer.status != 200) return null;
        try {
            Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(answer.body.getBytes(StandardCharsets.UTF_8)));
            Uri uri = Uri.parse(location);
            String base = uri.getScheme() + "://" + uri.getEncodedAuthority() + "/";
            String serviceId = text(xml, "serviceId");
            return new ConnectableDevice(uri.getHost(), text(xml, "friendlyName"), text(xml, "modelName"),
                    text(xml, "manufacturer"), new TvService(base, serviceId == null ? "" : serviceId));
        } catch (Exception e) {
            return null;
        }
    }

    private static String text(Document xml, String tag) {
        return xml.getElementsByTagName(tag).getLength() == 0 ? null
                : xml.getElementsByTagName(tag).item(0).getTextContent();
    }
}
