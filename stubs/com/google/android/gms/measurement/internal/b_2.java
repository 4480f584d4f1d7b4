// Stand-in for the app's R8-merged GMS measurement class b_2 (store access and flush; the engine's
// lookups used by MediaQueryCallable, which find nothing and refuse every consent).
package com.google.android.gms.measurement.internal;

import measure.ConsentSettings;
import measure.EventStore;
import measurement.LocalStore;

public class b_2 {
    public LocalStore store = new LocalStore();
    // The measurement core this client reports through.
    public measurement.MeasurementCore n;

    public final EventStore d = new EventStore();

    public final Logs logs = new Logs();

    public LocalStore zzl() {
        return store;
    }

    public void a0() {
    }

    // Checks the engine is set up; there is nothing to set up here.
    public void Z() {
    }

    // The stored default-event parameters of an app; none are stored.
    public Object b(String appId) {
        return null;
    }

    // Preconditions.checkNotNull for the engine's parts.
    public static Object v(Object part) {
        if (part == null) throw new IllegalStateException("Component not created");
        return part;
    }

    public ConsentSettings E(String appId) {
        return ConsentSettings.parse(100, null);
    }

    // The app's instance record; its id is unknown here.
    public AppInstance h(zzo app) {
        return new AppInstance();
    }

    // Log access: zzj().q is the warning log.
    public Logs zzj() {
        return logs;
    }

    public static final class AppInstance {
        public String g() {
            return null;
        }
    }

    public static final class Logs {
        public final Log q = new Log();
    }

    public static final class Log {
        public void e(String message) {
            android.util.Log.w("FA", message);
        }
    }

    private final measurement.EventFactory events = new measurement.EventFactory();
    // Events logged through o(), in order: no measurement service takes them here.
    public final java.util.List<zzbf> logged = new java.util.ArrayList<>();

    public measurement.EventFactory Y() {
        return events;
    }

    public void o(zzbf event, String appId) {
        logged.add(event);
    }

    // The upload's network response: logged; nothing is uploaded here.
    public void H(String name, int code, java.io.IOException error, byte[] data, java.util.Map<?, ?> headers) {
        android.util.Log.d("FA", "Network response: " + name + " " + code, error);
    }
}
