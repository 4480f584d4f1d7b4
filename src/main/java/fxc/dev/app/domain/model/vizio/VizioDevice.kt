package fxc.dev.app.domain.model.vizio

import android.os.Parcel
import android.os.Parcelable

data class VizioDevice(var name: String, var ipAdd:String): Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(name)
    out.writeString(ipAdd)
  }

  class Creator : Parcelable.Creator<VizioDevice> {
    /**
     * Must read in writeToParcel's order, name then ipAdd; a null string throws
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) = VizioDevice(parcel.readString()!!,parcel.readString()!!)
    override fun newArray(size: Int) = arrayOfNulls<VizioDevice?>(size)
  }

  companion object {
    /** The TV's SmartCast HTTPS port; runs and tests may point it elsewhere on this machine. */
    @JvmField
    var port = 7345

    @JvmField
    val CREATOR: Parcelable.Creator<VizioDevice> = Creator()
  }
}
