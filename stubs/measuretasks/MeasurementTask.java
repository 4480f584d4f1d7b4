// Stand-in for GMS measurement's service-call tasks (renamed measuretasks.MeasurementTask) as
// app.lifecycle.DispatchTask posts them: kind 8 fills an AtomicReference and wakes its waiter, kind 9 answers a
// receiver. No measurement service runs in this build, so both end as the SDK does without one.
package measuretasks;

import com.google.android.gms.internal.measurement.T_2;
import com.google.android.gms.measurement.internal.zzo;

import java.util.concurrent.atomic.AtomicReference;

import measurement.LocalStore;

public class MeasurementTask implements Runnable {
    private final LocalStore protocol;
    private final AtomicReference result;
    private final T_2 receiver;
    private final int kind;

    public MeasurementTask(LocalStore protocol, AtomicReference result, String first, String second, zzo app, int kind) {
        this.protocol = protocol;
        this.result = result;
        this.receiver = null;
        this.kind = kind;
    }

    public MeasurementTask(LocalStore protocol, String first, String second, zzo app, T_2 receiver, int kind) {
        this.protocol = protocol;
        this.result = null;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) {
            synchronized (result) {
                protocol.zzj().errorLog.log("Not connected to the measurement service");
                result.notify();
            }
        } else {
            protocol.zzj().errorLog.log("Not connected to the measurement service");
            protocol.getUtils().deliver(receiver, new java.util.ArrayList());
        }
    }
}
