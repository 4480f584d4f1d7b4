// Stand-in for the Google Mobile Ads SDK internal class zzfos (R8 name): GASS response parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzfos implements Parcelable {
    public static final Parcelable.Creator<zzfos> CREATOR = new Parcelable.Creator<zzfos>() {
        @Override
        public zzfos createFromParcel(Parcel source) {
            // Ignores the parcel's contents, and zza() below always throws, unlike the SDK's
            // class, which returns a value.
            return new zzfos();
        }

        @Override
        public zzfos[] newArray(int size) {
            return new zzfos[size];
        }
    };

    public Object zza() {
        throw new UnsupportedOperationException("Google Mobile Ads SDK internals are not in this build");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
