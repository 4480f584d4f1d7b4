package app.tracking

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
) {
    /**
     * The billing period reported with a purchase; value is what the in-house server receives.
     */
    enum class Periods(val value: String) {
        WEEKLY("weekly"),
        MONTHLY("monthly"),
        YEARLY("yearly"),
        ONE_TIME("one_time"),
    }
}
