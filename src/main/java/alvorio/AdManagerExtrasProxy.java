/*
 * Each method writes an ObjectWrapper, a name, a version and a second ObjectWrapper into the
 * parcel from y1(). It passes that parcel to x1 with an int and returns what a_2.d makes of x1's
 * result, all through the inherited E_2 base. The two methods differ only in that int, 2 or 3.
 */
package alvorio;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.E_2;

import parcels.ParcelHelper;
import wrapper.ObjectWrapper;
import wrapper.RemoteObject;

public final class AdManagerExtrasProxy extends E_2 {
    public final RemoteObject createAdManagerWithExtras(ObjectWrapper objectWrapper, String name, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = y1();
        // Parcel values are read back by position, so this write order must match the receiving
        // side.
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelHelper.writeInterface(parcel, extraWrapper);
        return com.google.android.gms.ads.internal.client.a_2.d(x1(parcel, 2));
    }

    public final RemoteObject createAdManagerWithCallbacks(ObjectWrapper objectWrapper, String name, int version, ObjectWrapper extraWrapper) throws RemoteException {
        Parcel parcel = y1();
        ParcelHelper.writeInterface(parcel, objectWrapper);
        parcel.writeString(name);
        parcel.writeInt(version);
        ParcelHelper.writeInterface(parcel, extraWrapper);
        return com.google.android.gms.ads.internal.client.a_2.d(x1(parcel, 3));
    }

    public AdManagerExtrasProxy(IBinder binder, String descriptor, int flags) {
        super(binder, descriptor, flags);
    }
}
