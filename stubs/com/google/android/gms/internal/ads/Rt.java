// Stand-in for the Google Mobile Ads SDK internal class Rt (R8 name): GASS client.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class Rt {
    public Rt(int minVersion, Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks callbacks,
            BaseGmsClient.BaseOnConnectionFailedListener failedListener) {
    }

    // No GMS service runs here, so the client never connects.
    public void checkAvailabilityAndConnect() {
    }

    public Object getService() {
        throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }
}
