/*
 * Kotpref-backed settings store holding tracking and review flags, free cast counters, dark mode,
 * two token strings, and a GeneralDevice kept as Gson JSON.
 */
package fxc.dev.app.utils

import android.annotation.SuppressLint
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.gsonPref
import fxc.dev.app.domain.model.device.GeneralDevice

@SuppressLint("StaticFieldLeak")
object AppPref : KotprefModel() {
    var hadTrackFirstTimeOpen by booleanPref(default = false)
    var hadReviewed by booleanPref(default = false)
    var castImageFree by intPref()
    var castVideoFree by intPref()
    var castOnlineFree by intPref()
    var darkMode by booleanPref()
    /**
     * Starts true, unlike the other boolean flags here.
     */
    var isShowDialogTermOfUse by booleanPref(default = true)
    var generalDevice by gsonPref(GeneralDevice())
    var fcmDeviceToken by stringPref()
    var samsungToken by stringPref()
}
