package fxc.dev.fox_billing.model

import com.android.billingclient.api.ProductDetails
import iapext.firstPricingPhase
import iapext.firstSubscriptionOffer

/**
 * A product the app sells. productDetails stays null until Play Billing has answered for it, and
 * adjustTrackingId is the Adjust event token sent when it is bought.
 */
data class IapProduct(
    val productId: String,
    val adjustTrackingId: String,
    val type: IAPProductType = IAPProductType.Subscription,
    val isConsumable: Boolean = false,
    val productDetails: ProductDetails? = null,
) {
    /**
     * A free trial is an offer whose first pricing phase costs nothing.
     */
    fun hasFreeTrial(): Boolean =
        productDetails?.firstSubscriptionOffer()?.firstPricingPhase()?.priceAmountMicros == 0L

    /**
     * Days of the free trial, from its ISO 8601 period (P3D gives 3, P1W gives 7); 0 without one.
     */
    fun getTrialDays(): Int {
        if (!hasFreeTrial()) return 0
        val period = productDetails?.firstSubscriptionOffer()?.firstPricingPhase()?.billingPeriod ?: return 0
        val match = Regex("P(\\d+)([DWMY])").matchEntire(period) ?: return 0
        val count = match.groupValues[1].toInt()
        return when (match.groupValues[2]) {
            "W" -> count * 7
            "M" -> count * 30
            "Y" -> count * 365
            else -> count
        }
    }
}
