// Stand-in for Connect SDK's com.connectsdk.discovery.DiscoveryManager: the shared device search.
// It keeps its listeners and settings, but has no SSDP/mDNS providers, so a search finds nothing.
package com.connectsdk.discovery;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DiscoveryManager {
    public enum PairingLevel {
        OFF,
        ON,
    }

    private static DiscoveryManager instance;

    private final List<DiscoveryManagerListener> listeners = new CopyOnWriteArrayList<>();
    private PairingLevel pairingLevel = PairingLevel.OFF;
    private boolean started;

    public static synchronized void init(Context context) {
        if (instance == null) instance = new DiscoveryManager();
    }

    // As in the SDK, using the manager before init is a programming error.
    public static synchronized DiscoveryManager getInstance() {
        if (instance == null) throw new Error("Call DiscoveryManager.init(Context) first");
        return instance;
    }

    // The SDK registers its DLNA, Cast, webOS, Roku, Fire TV... providers here; none is served.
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

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
