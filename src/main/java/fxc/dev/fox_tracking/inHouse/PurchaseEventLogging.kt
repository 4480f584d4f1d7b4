/*
 * Sends a purchase's periods to the in-house tracking API and writes the response to the debug
 * log.
 */
package fxc.dev.fox_tracking.inHouse

import app.model.PurchaseRequest
import app.tracking.PurchaseTracking
import logging.LoggerHolder

internal suspend fun InHouseEventTracking.logPurchaseEvent(purchase: PurchaseTracking) {
    val periods = purchase.periods.value
    val request = PurchaseRequest(
        periods
    )
    val response = apiService.logPurchase(request)
    LoggerHolder.logger.debug("$response")
}
