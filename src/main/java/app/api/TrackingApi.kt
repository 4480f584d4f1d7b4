package app.api

import app.model.PurchaseRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The in-house tracking server's calls, relative to its base URL.
 */
interface TrackingApi {
    @POST("purchase-event")
    suspend fun logPurchase(@Body request: PurchaseRequest): Response<Unit>
}
