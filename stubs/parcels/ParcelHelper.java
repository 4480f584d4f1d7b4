// Stand-in for GMS's R8-renamed parcel helper (parcels.ParcelHelper): writes an interface as its binder.
package parcels;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
