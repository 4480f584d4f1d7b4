package fxc.dev.common.premium

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The premium state: a subscription or the unlock code. Callers that named it ConnectionManager
 * (billing, manager, connection, purchase, app.core, ...) use this one class.
 */
class PremiumManager {

    val hasPurchased = MutableStateFlow(isPremium())

    fun isPremium(): Boolean = PremiumPrefs.isSubscribed || PremiumPrefs.isUnlockByCode

    fun updatePremiumStatus(subscribed: Boolean) {
        PremiumPrefs.isSubscribed = subscribed
    }

    /**
     * Publishes the stored state to the screens that observe hasPurchased.
     */
    fun refreshPremiumValue() {
        hasPurchased.value = isPremium()
    }

    companion object {
        @JvmField
        val INSTANCE = PremiumManagerFactory()

        @JvmStatic
        fun getInstance(): PremiumManager = INSTANCE

        @JvmStatic
        fun getPremiumManager(): PremiumManager = INSTANCE
    }
}
