/*
 * Each method writes an ObjectWrapper, a name and a version into the parcel from y1(). It passes
 * that parcel to x1 with an int and returns a_2.d applied to x1's result, all through the
 * inherited E_2 base.
 */
package alvorio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;

import parcels.ParcelHelper;
import wrapper.ObjectWrapper;
import wrapper.RemoteObject;

public final class AdManagerProxy extends E_2 {
    public final RemoteObject createAdManager(ObjectWrapper objectWrapper, String name, int version) throws RemoteException {
        Parcel parcel = y1();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        // createAdManagerByType writes the same three values in the same order and differs only by
        // passing 4 instead of 2.
        return com.google.android.gms.ads.internal.client.a_2.d(x1(parcel, 2));
    }

    public final RemoteObject createAdManagerWithCallback(ObjectWrapper objectWrapper, String name, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = y1();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        // The fourth value, the extra wrapper, and the int 8 are what set this call apart from the
        // three-value ones.
        ParcelHelper.writeInterface(parcel, extraWrapper);
        return com.google.android.gms.ads.internal.client.a_2.d(x1(parcel, 8));
    }

    public final RemoteObject createAdManagerByType(ObjectWrapper objectWrapper, String name, int version) throws RemoteException {
        Parcel parcel = y1();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        return com.google.android.gms.ads.internal.client.a_2.d(x1(parcel, 4));
    }

    public AdManagerProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
