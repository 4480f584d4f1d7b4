package fxc.dev.fox_billing.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import billing.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import fxc.dev.common.premium.PremiumManager
import fxc.dev.fox_billing.model.IAPProductPeriods
import fxc.dev.fox_billing.model.IAPProductType
import fxc.dev.fox_tracking.entity.PurchaseTracking.Periods
import iap.IAPProduct
import iap.IAPPurchase
import iapext.period
import iapext.priceAmountMicros
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import tracker.TrackingManager
import trackingdata.PurchaseTrackingInfo

@SuppressLint("StaticFieldLeak")
class BillingManager(
    private val context: Context,
    private val appConfig: TrackingManager,
    private val premiumManager: PremiumManager
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        @Volatile
        var instance: BillingManager? = null
    }


    private val networkObserver by lazy { NetworkObserver(context) }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)


    private lateinit var mBillingClient: BillingClient
    var products: List<IAPProduct> = emptyList()


    private var productMap: Map<String, IAPProduct> = emptyMap()
    val activeRequests = ArrayList<BillingFlowListener>()
    val pendingQueries = ArrayList<BillingSetupListener>()
    val pendingAcks = ArrayList<PurchaseListener>()

    private val productsFlow: MutableStateFlow<List<IAPProduct>> =
        MutableStateFlow(products)


    val observableProducts: StateFlow<List<IAPProduct>> = productsFlow.asStateFlow()


    private val purchaseEvents = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = Int.MAX_VALUE)
    val purchaseEventChannel: SharedFlow<List<Purchase>> = purchaseEvents.asSharedFlow()

    init {

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        scope.launch {
            mBillingClient = BillingClient.newBuilder(context)
                .setListener(this@BillingManager)
                .enablePendingPurchases()
                .build()
            networkObserver.observeConnectivity().collect { isNetworkAvailable ->
                if (isNetworkAvailable) connect()
            }
        }
    }

    private suspend fun queryProductDetails(): List<IAPProduct> {
        val validProducts = products.filter { product -> product.product.isNotEmpty() }
        val (subs, inapp) = validProducts.partition { it.type == IAPProductType.Subscription }

        val productWithDetails = mutableListOf<IAPProduct>()

        if (subs.isNotEmpty()) {
            val result = fetchDetails(subs, BillingClient.ProductType.SUBS)
            if (isSuccess(result.billingResult)) {
                subs.pairByMatch(result.productDetailsList!!) { (product, detail) ->
                    product.product == detail.productId
                }.forEach { (product, detail) ->
                    productWithDetails.add(product.copy(productDetails = detail))
                }
            }
        }
        if (inapp.isNotEmpty()) {
            val result = fetchDetails(inapp, BillingClient.ProductType.INAPP)
            if (isSuccess(result.billingResult)) {
                inapp.pairByMatch(result.productDetailsList!!) { (product, detail) ->
                    product.product == detail.productId
                }.forEach { (product, detail) ->
                    productWithDetails.add(product.copy(productDetails = detail))
                }
            }
        }

        Timber.d("Products with details: $productWithDetails")

        val uniqueProducts = productWithDetails
            .filter { it.productDetails != null }
            .distinctBy { it.product }
            .sortedBy { it.priceAmountMicros() }
            .sortedBy { it.type }
        productMap = uniqueProducts.associateBy { it.product }
        return uniqueProducts
    }

    private suspend fun queryPurchases() {
        val purchaseList = mutableSetOf<Purchase>()
        val purchasesResult = mBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (isSuccess(purchasesResult.billingResult)) {
            purchaseList.addAll(purchasesResult.purchasesList)
        } else {
            Timber.d("Query in-app purchases failed: ${purchasesResult.billingResult.debugMessage}")
        }

        val subscriptionsResult = mBillingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        if (isSuccess(subscriptionsResult.billingResult)) {
            purchaseList.addAll(subscriptionsResult.purchasesList)
        } else {
            Timber.d("Query subscriptions failed: ${subscriptionsResult.billingResult.debugMessage}")
        }

        Timber.d("Purchases: $purchaseList")

        handlePurchases(purchaseList, true)
    }

    private fun isSuccess(response: BillingResult): Boolean {
        return response.responseCode == BillingClient.BillingResponseCode.OK
    }

    // Pairs each item with the first element of others that matches, or null
    private fun <T, R> List<T>.pairByMatch(
        others: List<R>, condition: (Pair<T, R>) -> Boolean
    ): List<Pair<T, R?>> {
        return map { item ->
            val access = others.find { access -> condition(Pair(item, access)) }
            Pair(item, access)
        }
    }

    private suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = mBillingClient.acknowledgePurchase(params)
        return if (isSuccess(result)) {
            Timber.d("Purchase acknowledged: $purchase")
            true
        } else {
            Timber.d("Purchase acknowledgement failed")
            false
        }
    }


    fun launchBillingFlow2(activity: Activity, product: IAPProduct) {
        if (!productMap.containsKey(product.product)) {
            Timber.d("Product not available")
            return
        }

        val productDetail = product.productDetails
        if (productDetail == null) {
            Timber.d("Product not available")
            return
        }

        val builderClient = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productDetail)

        if (product.productDetails!!.productType == BillingClient.ProductType.SUBS) {
            val offer = kotlin.collections.b_2.d(product.productDetails!!)
            val offerToken = offer?.offerToken ?: ""
            builderClient.setOfferToken(offerToken)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(builderClient.build()))
            .build()

        val result = mBillingClient.launchBillingFlow(activity, billingFlowParams)
        val launched = result.responseCode == BillingClient.BillingResponseCode.OK
        com.bumptech.glide.d_2.q().post {
            activeRequests.forEach { listener -> listener.onBillingFlowLaunched(launched) }
        }
    }

    fun connect() {
        if (::mBillingClient.isInitialized && !mBillingClient.isReady) {
            Timber.d("Connecting to billing service")
            mBillingClient.startConnection(this)
        } else {
            Timber.d("Billing client is not initialized or already connected")
        }
    }

    private suspend fun consumePurchase(purchase: Purchase) {
        val params =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val consumeResult = mBillingClient.consumePurchase(params)
        if (isSuccess(consumeResult.billingResult)) {
            Timber.d("Purchase consumed: $purchase")
        } else {
            Timber.d("Purchase consumption failed: ${consumeResult.billingResult.debugMessage}")
        }
    }

    private suspend fun handleConsumablePurchases(
        purchases: List<Purchase>,
        isSetup: Boolean
    ) {
        purchases.forEach { purchase: Purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    consumePurchase(purchase)
                    val purchaseInfo = purchase.toPurchaseInfo()
                    com.bumptech.glide.d_2.q().post {
                        pendingAcks.forEach { listener ->
                            listener.onPurchasesConsumed(isSetup, purchaseInfo)
                        }
                    }
                }

                Purchase.PurchaseState.PENDING -> {
                    val purchaseInfo = purchase.toPurchaseInfo()
                    com.bumptech.glide.d_2.q().post {
                        pendingAcks.forEach { listener -> listener.onPurchasesPending(purchaseInfo) }
                    }
                }
            }
        }

    }

    private suspend fun handleNonConsumablePurchases(
        purchases: List<Purchase>,
        isSetup: Boolean
    ) {
        val validPurchases = ArrayList<Purchase>()

        purchases.forEach { purchase: Purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (!purchase.isAcknowledged) {
                        if (acknowledgePurchase(purchase)) {
                            validPurchases.add(purchase)
                            val purchaseInfo = purchase.toPurchaseInfo()
                            com.bumptech.glide.d_2.q().post {
                                pendingAcks.forEach { listener ->
                                    listener.onPurchasesAcknowledged(isSetup, purchaseInfo)
                                }
                            }
                            if (!isSetup) trackPurchase(purchase)
                        }
                    } else {
                        Timber.d("Purchase already acknowledged: $purchase")
                        validPurchases.add(purchase)
                        val purchaseInfo = purchase.toPurchaseInfo()
                        com.bumptech.glide.d_2.q().post {
                            pendingAcks.forEach { listener ->
                                listener.onPurchasesAcknowledged(isSetup, purchaseInfo)
                            }
                        }
                        if (!isSetup) trackPurchase(purchase)
                    }
                }

                Purchase.PurchaseState.PENDING -> {
                    val purchaseInfo = purchase.toPurchaseInfo()
                    com.bumptech.glide.d_2.q().post {
                        pendingAcks.forEach { listener -> listener.onPurchasesPending(purchaseInfo) }
                    }
                }
            }
        }

        Timber.d("Valid purchases: $validPurchases")
        premiumManager.updatePremiumStatus(validPurchases.isNotEmpty())
        premiumManager.refreshPremiumValue()
        purchaseEvents.emit(validPurchases)
    }

    private suspend fun handlePurchases(
        purchases: Set<Purchase>,
        isSetup: Boolean
    ) {
        val inAppProductIds = products
            .filter { it.isPurchased && it.type == IAPProductType.InApp }
            .map { it.product }
            .distinct()
        val (inAppPurchases, subPurchases) = purchases.partition { purchase ->
            purchase.products.any { productId ->
                productId in inAppProductIds
            }
        }
        Timber.d("In-app purchases: $inAppPurchases, other purchases: $subPurchases")
        handleConsumablePurchases(inAppPurchases, isSetup)
        handleNonConsumablePurchases(subPurchases, isSetup)
    }

    private fun trackPurchase(purchase: Purchase) {
        val product = productMap[purchase.products[0]] ?: return
        val period = product.period()
        val amount = product.priceAmountMicros() ?: 0L
        val priceCurrencyCode = when (product.type) {
            IAPProductType.InApp -> product.productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode
            IAPProductType.Subscription -> product.productDetails
                ?.let { kotlin.collections.b_2.d(it) }
                ?.let { kotlin.collections.b_2.c(it) }
                ?.priceCurrencyCode
        }.toString()
        val type = when (product.type) {
            IAPProductType.Subscription -> BillingClient.ProductType.SUBS
            IAPProductType.InApp -> BillingClient.ProductType.INAPP
        }
        val orderId = purchase.orderId
        val purchaseTime = purchase.purchaseTime
        val purchaseTracking = PurchaseTrackingInfo(
            product = product.product,
            amount = amount,
            priceCurrencyCode = priceCurrencyCode,
            type = type,
            period = when (period) {
                IAPProductPeriods.WEEKLY -> Periods.WEEKLY
                IAPProductPeriods.MONTHLY -> Periods.MONTHLY
                IAPProductPeriods.YEARLY -> Periods.YEARLY
                else -> Periods.ONE_TIME
            },
            orderId = orderId,
            signature = purchase.signature,
            purchaseToken = purchase.purchaseToken,
            originalPurchaseTime = purchaseTime,
            freeTrial = product.freeTrial,
        )
        appConfig.trackers.forEach { tracker ->
            tracker.track(purchaseTracking)
        }
    }

    private fun Purchase.toPurchaseInfo(): IAPPurchase {
        return IAPPurchase(
            purchaseState = this.purchaseState,
            developerPayload = this.developerPayload,
            isAcknowledged = this.isAcknowledged,
            autoRenewing = this.isAutoRenewing,
            orderId = this.orderId,
            originalJson = this.originalJson,
            packageName = this.packageName,
            purchaseTime = this.purchaseTime,
            purchaseToken = this.purchaseToken,
            signature = this.signature,
            product = this.products[0],
            accountIdentifiers = this.accountIdentifiers,
        )
    }

    override fun onBillingServiceDisconnected() {
        Timber.d("Billing service disconnected")
        RetryPolicies.connectionRetryPolicy { connect() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("Destroying billing manager")
        if (::mBillingClient.isInitialized && mBillingClient.isReady) {
            mBillingClient.endConnection()
        }
        activeRequests.clear()
        pendingQueries.clear()
        pendingAcks.clear()
    }


    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("Billing setup finished")
        val responseCode = result.responseCode
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            com.bumptech.glide.d_2.q().post {
                pendingQueries.forEach { listener -> listener.onBillingClientSetup(true, responseCode) }
            }
            RetryPolicies.connectionRetryCount.set(1)
            scope.launch {
                productsFlow.value = queryProductDetails()
                queryPurchases()
            }
        } else {
            com.bumptech.glide.d_2.q().post {
                pendingQueries.forEach { listener -> listener.onBillingClientSetup(false, responseCode) }
            }
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        when (result.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Timber.d("Billing service disconnected")
                connect()
            }

            BillingClient.BillingResponseCode.OK -> {
                Timber.d("Purchases updated")
                if (!purchases.isNullOrEmpty()) {
                    scope.launch {
                        handlePurchases(purchases.toSet(), false)
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> Timber.d("Purchase canceled by user")

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("Item already owned")
                scope.launch {
                    queryPurchases()
                }
            }

            else -> Timber.d("Purchase failed")
        }
    }

    private suspend fun fetchDetails(products: List<IAPProduct>, productType: String): ProductDetailsResult {
        val productsReq: List<QueryProductDetailsParams.Product> =
            products.map { p ->
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(p.product)
                    .setProductType(productType)
                    .build()
            }
        return mBillingClient.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(productsReq).build()
        )
    }

    private object RetryPolicies {
        // Reconnection attempt counter, reset once the billing setup succeeds
        val connectionRetryCount = AtomicInteger(1)

        fun connectionRetryPolicy(block: () -> Unit) {
            Timber.d("Retrying billing connection")
            CoroutineScope(Job() + Dispatchers.IO).launch {
                connectionRetryCount.getAndIncrement()
                block()
            }
        }
    }
}
