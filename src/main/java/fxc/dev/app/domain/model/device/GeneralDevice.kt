/*
 * Wraps the device objects of several TV brands in one mutable record of address, name, brand and
 * brand-specific ids, so other code can store and pass a single type whatever the brand. Each
 * nested subclass maps one brand's device object onto the base constructor, and any field it does
 * not pass stays an empty string; None carries only brand NONE.
 */
package fxc.dev.app.domain.model.device

import fxc.dev.app.domain.model.roku.model.RokuDevice
import com.connectsdk.device.ConnectableDevice
import com.samsung.multiscreen.b_2
import fxc.dev.app.domain.model.firestick.FireDevice
import fxc.dev.app.domain.model.sony.SonyDevice
import fxc.dev.app.domain.model.vizio.VizioDevice
import fxc.dev.app.utils.remote.TvBrand

open class GeneralDevice(
    var ipAdd: String = "",
    var deviceName: String = "",
    var brand: TvBrand = TvBrand.NONE,
    var deviceId: String = "",
    var type: String = "",
    var rokuSerialNum: String = "",
    var vizioAuth: String = ""
) {

    class None : GeneralDevice(
        brand = TvBrand.NONE
    )

    /**
     * Every source value is forced with !!, so a RokuDevice with a null host, modelName, deviceId
     * or serialNumber throws NullPointerException here.
     */
    class Roku(device: RokuDevice) :
        GeneralDevice(
            device.host!!,
            deviceName = device.modelName!!,
            TvBrand.ROKU,
            deviceId = device.deviceId!!,
            rokuSerialNum = device.serialNumber!!
        )

    /**
     * The arguments are positional, so c fills deviceName, a fills deviceId and d fills type; a
     * null host becomes an empty ipAdd.
     */
    class Samsung(samsungDevice: b_2) : GeneralDevice(
        samsungDevice.f.host ?: "",
        samsungDevice.c,
        TvBrand.SAMSUNG,
        samsungDevice.a,
        samsungDevice.d
    )

    class Vizio(vizioDevice: VizioDevice, vizioAuth: String = "") : GeneralDevice(
        vizioDevice.ipAdd,
        vizioDevice.name,
        TvBrand.VIZIO,
        vizioAuth = vizioAuth
    )

    /**
     * The fourth positional parameter is deviceId, so modelName is stored in deviceId, not in
     * type.
     */
    class LG(lgDevice: ConnectableDevice) :
        GeneralDevice(
            lgDevice.ipAddress,
            lgDevice.friendlyName,
            TvBrand.LG,
            lgDevice.modelName
        )

    class Sony(sonyDevice: SonyDevice) : GeneralDevice(
        sonyDevice.ip,
        sonyDevice.cooperation,
        TvBrand.SONY
    )
    class FireStick(fireDevice: FireDevice) : GeneralDevice(
        fireDevice.ipAdd,
        fireDevice.name,
        TvBrand.FIRE
    )
}
