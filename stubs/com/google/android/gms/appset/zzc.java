// Stand-in for GMS App Set's R8-renamed id parcel (appset.zzc): the id (zzb) and scope (zza) a service
// call writes back.
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

public class zzc implements Parcelable {
    public static final Parcelable.Creator<zzc> CREATOR = new Parcelable.Creator<zzc>() {
        @Override
        public zzc createFromParcel(Parcel in) {
            String id = in.readString();
            return new zzc(id, in.readInt());
        }

        @Override
        public zzc[] newArray(int size) {
            return new zzc[size];
        }
    };

    private final String id;
    private final int scope;

    public zzc(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }

    public int zza() {
        return scope;
    }

    public String zzb() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(scope);
    }
}
