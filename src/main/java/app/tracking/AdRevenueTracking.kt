/*
 * Carries one ad revenue event's amount, currency code and network.
 */
package app.tracking

data class AdRevenueTracking(
    val revenue: Double,
    val currencyCode: String,
    val network: String,
)
