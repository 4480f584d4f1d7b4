package app.model

import kotlinx.serialization.Serializable

/**
 * Body of the in-house server's purchase event: the billing period bought.
 */
@Serializable
data class PurchaseRequest(val periods: String)
