// Stand-in for the measurement SDK's client (R8 name e0_2; GMS measurement is not served): its log tag,
// the registered event listeners, the remote measurement service when bound (never here), and the
// worker its calls run on.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class e0_2 {
    /** The remote measurement service. */
    public interface Service {
        void registerOnMeasurementEventListener(c0_2 listener) throws android.os.RemoteException;
    }

    public final String a = "FA";
    public final List<Object> e = new ArrayList<>();
    public Service i;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void f(m0_2 task) {
        worker.execute(task);
    }
}
