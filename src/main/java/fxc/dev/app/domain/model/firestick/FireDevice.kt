/*
 * Holds a Fire device's name and IP address as Parcelable, written name first and then ipAdd.
 */
package fxc.dev.app.domain.model.firestick

import android.os.Parcel
import android.os.Parcelable

data class  FireDevice(var name:String, var ipAdd : String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(ipAdd)
    }

    companion object CREATOR : Parcelable.Creator<FireDevice> {
        override fun createFromParcel(parcel: Parcel): FireDevice {
            // It reads in the same order as writeToParcel, and a null string throws here.
            return FireDevice(parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FireDevice?> {
            return arrayOfNulls(size)
        }
    }

}
