// Stand-in for the Google Mobile Ads SDK internal class e5_2 (R8 name): parcel helpers.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class e5_2 {
    public static void c(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable a(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
