package fxc.dev.fox_billing.manager

import android.content.Context
import billing.ProductDetailsInfo
import com.android.billingclient.api.Purchase
import fxc.dev.common.utils.connectivity.NetworkObserver
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import model.IapProduct

class BillingManager(
    private val context: Context,
    private val scope: CoroutineScope,
) {
    /**
     * With no replay, a collector that subscribes after an emit never sees that product list.
     */
    private val _productsFlow: MutableSharedFlow<List<IapProduct>> = MutableSharedFlow()

    init {
        scope.launch {
            networkObserver.observe().collect {
                onConnectivityStatus(it)
            }
        }
    }

    private val onBillingServiceDisconnected: () -> Unit = {
        connect()
    }
    private val onBillingSetupFinished: () -> Unit = {
        scope.launch {
            val queryPurchaseDeferred = async {
                queryPurchases()
            }
            val productDetailsDeferred = async {
                queryProductDetails()
            }

            // Both queries already run concurrently; waiting here means purchases finish before
            // the product list is published.
            queryPurchaseDeferred.await()
            val iapProducts = productDetailsDeferred.await()
            mainHandler.post {
                _products.value = iapProducts
            }
            _productsFlow.emit(iapProducts)
        }
    }

    /**
     * The two launches are independent, so the re-query is not ordered after the handling.
     */
    private val onPurchasesUpdated: (List<Purchase>) -> Unit = { purchases ->
        scope.launch {
            // Converting to a set drops duplicate purchases.
            handlePurchases(purchases.toSet(), isRestore = false)
        }
        scope.launch {
            queryPurchases()
        }
    }

    private object RetryPolicies {
        // Exponential backoff: waits 500 ms doubled per attempt, for at most 5 attempts.
        fun connectionRetryPolicy(scope: CoroutineScope, onRetry: () -> Unit) {
            scope.launch {
                val attempt = attempts.getAndIncrement()
                if (attempt < 5) {
                    // Attempt 0 waits 500 ms, then 1000, 2000 and 4000, and attempt 4 waits 8000
                    // ms; from attempt 5 on nothing is retried.
                    val delay = (2f.pow(attempt) * 500).toLong()
                    delay(delay)
                    onRetry()
                }
            }
        }
    }

    private val networkObserver by lazy {
        NetworkObserver(context)
    }

    private val productWithDetailsMatch1: (Pair<IapProduct, ProductDetailsInfo>) -> Boolean = { (product, details) ->
        product.id == details.productId
    }

    private val productWithDetailsMatch3: (Pair<IapProduct, ProductDetailsInfo>) -> Boolean = { (product, details) ->
        product.id == details.productId
    }
}
