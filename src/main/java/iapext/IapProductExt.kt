package iapext

import com.android.billingclient.api.ProductDetails
import fxc.dev.fox_billing.model.IAPProductPeriods
import fxc.dev.fox_billing.model.IAPProductType
import fxc.dev.fox_billing.model.IapProduct

/**
 * The offer a subscription is bought with: the first one Play returns.
 */
fun ProductDetails.firstSubscriptionOffer(): ProductDetails.SubscriptionOfferDetails? =
    subscriptionOfferDetails?.firstOrNull()

fun ProductDetails.SubscriptionOfferDetails.firstPricingPhase(): ProductDetails.PricingPhase? =
    pricingPhases.pricingPhaseList.firstOrNull()

/**
 * The price the buyer keeps paying: the last phase of the offer (after any trial or intro price),
 * or the one-time price of an in-app product. Null until the product details are known.
 */
fun IapProduct.priceAmountMicros(): Long? = when (type) {
    IAPProductType.InApp -> productDetails?.oneTimePurchaseOfferDetails?.priceAmountMicros
    IAPProductType.Subscription ->
        productDetails?.firstSubscriptionOffer()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.priceAmountMicros
}

/**
 * The renewal period of a subscription; null for in-app products and unknown periods.
 */
fun IapProduct.period(): IAPProductPeriods? {
    val billingPeriod = productDetails?.firstSubscriptionOffer()?.pricingPhases?.pricingPhaseList?.lastOrNull()?.billingPeriod
    return IAPProductPeriods.entries.find { it.code == billingPeriod }
}
