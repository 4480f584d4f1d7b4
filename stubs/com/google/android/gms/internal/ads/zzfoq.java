// Stand-in for the Google Mobile Ads SDK internal class zzfoq (R8 name): GASS request parcel.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzfoq implements Parcelable {
    public final String a;
    public final String b;

    public zzfoq(String packageName, String callerPackage) {
        this.a = packageName;
        this.b = callerPackage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
        dest.writeString(b);
    }
}
