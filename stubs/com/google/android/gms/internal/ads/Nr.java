// Stand-in for the Google Mobile Ads SDK internal class Nr (R8 name): a mediation adapter entry; a = the adapter.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.List;

public class Nr {
    public Adapter a;

    public interface Adapter {
        void Z0(IObjectWrapper context, Dm callback, List configurations) throws RemoteException;
    }
}
