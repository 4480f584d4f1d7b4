package iap

import com.android.billingclient.api.AccountIdentifiers

/**
 * What the billing listeners are told about one purchase; product is its first product id.
 */
data class IAPPurchase(
    val purchaseState: Int,
    val developerPayload: String,
    val isAcknowledged: Boolean,
    val autoRenewing: Boolean,
    val orderId: String?,
    val originalJson: String,
    val packageName: String,
    val purchaseTime: Long,
    val purchaseToken: String,
    val signature: String,
    val product: String,
    val accountIdentifiers: AccountIdentifiers?,
)
