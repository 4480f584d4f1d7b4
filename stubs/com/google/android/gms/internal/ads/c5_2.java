// Stand-in for the Google Mobile Ads SDK internal class c5_2 (R8 name): the binder proxy base (x = obtain a
// request parcel, n1 = transact).
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.RemoteException;

public class c5_2 {
    public Parcel x() {
        return Parcel.obtain();
    }

    public Parcel n1(Parcel data, int code) throws RemoteException {
        throw new RemoteException("Google Mobile Ads SDK internals are not in this build");
    }
}
