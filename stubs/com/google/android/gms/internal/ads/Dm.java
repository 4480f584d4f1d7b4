// Stand-in for the Google Mobile Ads SDK internal class Dm (R8 name): a mediation adapter's initialization callback.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Dm {
    void zzf() throws RemoteException;

    void zze(String message) throws RemoteException;
}
