// Stand-in for Play Billing's R8-renamed in-app billing service proxy (y0_2) over the service's binder: n1()
// starts a call, x1() sends it, x() asks isBillingSupportedExtraParams.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class y0_2 {
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public final IBinder binder;

    public y0_2(IBinder binder) {
        this.binder = binder;
    }

    public Parcel n1() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    public Parcel x1(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            binder.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    // isBillingSupportedExtraParams is call 10 of the service.
    public int x(int apiVersion, String packageName, String type, Bundle extraParams) throws RemoteException {
        Parcel data = n1();
        data.writeInt(apiVersion);
        data.writeString(packageName);
        data.writeString(type);
        data.writeInt(1);
        extraParams.writeToParcel(data, 0);
        Parcel reply = x1(data, 10);
        int response = reply.readInt();
        reply.recycle();
        return response;
    }
}
