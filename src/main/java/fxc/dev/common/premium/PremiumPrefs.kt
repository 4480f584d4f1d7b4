/*
 * Two persisted boolean flags stored through Kotpref, each defaulting to false.
 */
package fxc.dev.common.premium

import com.chibatching.kotpref.KotprefModel

object PremiumPrefs : KotprefModel() {

    var isSubscribed by booleanPref()

    var isUnlockByCode by booleanPref()
}
