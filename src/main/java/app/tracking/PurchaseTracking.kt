package app.tracking

import fxc.dev.fox_tracking.entity.PurchaseTracking.Periods

/**
 * Price is a Long, and orderId is the only nullable field.
 */
data class PurchaseTracking(
    val productId: String,
    val price: Long,
    val currencyCode: String,
    val contentType: String,
    val periods: Periods,
    val orderId: String?,
    val signature: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val adjustTrackingId: String,
)
