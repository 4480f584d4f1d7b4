// Stand-in for a GMS API client's connection state (com.google.android.gms.common.api.internal.m_2).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class m_2 {
    public final Lock n = new ReentrantLock();
    public boolean m;
    public ConnectionResult l;
    public Callbacks d;

    public interface Callbacks {
        void onConnectionSuspended(int cause);
    }

    public static void i(m_2 client, int cause) {
    }

    public static void j(m_2 client) {
    }
}
