/*
 * Loads product details into the billing manager when the network becomes available. Each emitted
 * status goes to onConnectivityStatus, and only Available does any work.
 */
package fxc.dev.fox_billing.manager

import fxc.dev.common.utils.connectivity.ConnectivityObserver
import kotlinx.coroutines.flow.FlowCollector

internal class ProductsCollector(
    private val billingManager: BillingManager
) : FlowCollector<ConnectivityObserver.Status> {


    override suspend fun emit(status: ConnectivityObserver.Status) {
        onConnectivityStatus(status)
    }

    private suspend fun onConnectivityStatus(status: ConnectivityObserver.Status) {
        when (status) {
            ConnectivityObserver.Status.Available -> with(billingManager) {
                // The query runs only when the client is ready and no products are cached yet, so
                // later Available statuses after a load skip it.
                if (billingClient?.isReady == true && productMap.isEmpty()) {
                    val products = queryProductDetails()
                    // The map is updated on the main handler, while the flow receives the list
                    // right away in this coroutine.
                    mainHandler.post {
                        productMap = productMap + products.map { it.productId to it }
                    }
                    productsFlow.emit(products)
                }
            }

            else -> {
                // No down process at this moment
            }
        }
    }

}
