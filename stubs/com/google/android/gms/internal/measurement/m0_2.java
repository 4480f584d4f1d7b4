// Stand-in for the measurement SDK's "register listener" task (R8 name m0_2; GMS measurement is not
// served): on the client's worker, registers the listener with the service once it is bound.
package com.google.android.gms.internal.measurement;

public class m0_2 implements Runnable {
    private final e0_2 sdk;
    private final c0_2 callback;

    public m0_2(e0_2 sdk, c0_2 callback) {
        this.sdk = sdk;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (sdk.i == null) return;
        try {
            sdk.i.registerOnMeasurementEventListener(callback);
        } catch (android.os.RemoteException e) {
            android.util.Log.w(sdk.a, "Failed to register event listener", e);
        }
    }
}
