// Stand-in for the measurement SDK's binder wrapper of an app event listener (R8 name c0_2; GMS
// measurement is not served): passes each event on to the listener.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import g5.b_2;

public class c0_2 {
    public final b_2 listener;

    public c0_2(b_2 listener) {
        this.listener = listener;
    }

    public void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        listener.onEvent(origin, name, params, timestampMillis);
    }
}
