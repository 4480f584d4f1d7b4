/*
 * Wraps the Play Billing client as a process-wide singleton that loads product details, processes
 * purchases and reports outcomes to listeners, a premium manager and analytics trackers. On
 * creation it builds the BillingClient on an IO coroutine and connects whenever the network
 * observer reports availability. A successful setup loads details for the configured products into
 * productsFlow and then queries owned purchases. Purchases from that query or from
 * onPurchasesUpdated go through handlePurchases, which consumes consumable in-app items and
 * acknowledges the rest, then updates premium status and emits on purchaseEventChannel. Billing
 * calls run on an IO scope, while listener callbacks are posted to the main thread.
 */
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
import com.android.billingclient.api.ProductDetailsResult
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
import app.tracking.PurchaseTracking.Periods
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
import appconfig.AppConfig
import app.tracking.PurchaseTracking
import com.android.billingclient.api.ProductDetails
import fxc.dev.common.utils.connectivity.NetworkObserver
import kotlin.math.pow
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import fxc.dev.fox_billing.model.IapProduct
import android.os.Handler
import android.os.Looper
import fxc.dev.common.utils.connectivity.ConnectivityObserver
import iapext.firstPricingPhase
import iapext.firstSubscriptionOffer

/**
 * The singleton keeps the passed Context for the whole process, and the annotation silences the
 * lint warning about that.
 */
@SuppressLint("StaticFieldLeak")
class BillingManager(
    val context: Context,
    private val appConfig: AppConfig,
    private val premiumManager: PremiumManager
) : DefaultLifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    companion object {
        /**
         * Volatile so a thread that reads instance outside the synchronized initInstance sees a
         * fully assigned reference.
         */
        @Volatile
        var instance: BillingManager? = null

        /**
         * Creates the process's manager once; later calls return the first one.
         */
        @Synchronized
        fun initInstance(context: Context, appConfig: AppConfig, premiumManager: PremiumManager): BillingManager =
            instance ?: BillingManager(context, appConfig, premiumManager).also { instance = it }
    }


    private val networkObserver by lazy {
        NetworkObserver(context)
    }
    /**
     * SupervisorJob keeps one failed query or purchase-handling coroutine from cancelling the
     * other coroutines launched here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Every listener callback is posted through this handler, so the listener lists are only
     * iterated on the main thread.
     */
    internal val mainHandler = Handler(Looper.getMainLooper())


    var billingClient: BillingClient? = null
    /**
     * Only products whose ids appear here are queried for details or classed as consumable, so the
     * list has to be filled before billing setup finishes.
     */
    var products: List<IapProduct> = emptyList()


    /**
     * Filled by queryProductDetails with only the products whose details loaded;
     * launchBillingFlow2 and trackPurchase look products up here by id.
     */
    internal var productMap: Map<String, IapProduct> = emptyMap()
    val activeRequests = ArrayList<BillingFlowListener>()
    val pendingQueries = ArrayList<BillingSetupListener>()
    val pendingAcks = ArrayList<PurchaseListener>()

    /**
     * Starts empty and is replaced with the detailed, sorted product list after each successful
     * setup.
     */
    internal val productsFlow: MutableStateFlow<List<IapProduct>> =
        MutableStateFlow(products)


    val observableProducts: StateFlow<List<IapProduct>> = productsFlow.asStateFlow()


    /**
     * The unlimited extra buffer means emit never suspends; with no replay, events emitted while
     * nobody collects are dropped.
     */
    private val purchaseEvents = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = Int.MAX_VALUE)
    val purchaseEventChannel: SharedFlow<List<Purchase>> = purchaseEvents.asSharedFlow()

    private val _productsFlow: MutableSharedFlow<List<IapProduct>> = MutableSharedFlow()

    init {
        // Each connectivity status is handed to a new ProductsCollector built over this manager.
        scope.launch {
            networkObserver.observe().collect {
                ProductsCollector(this@BillingManager).emit(it)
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

            queryPurchaseDeferred.await()
            val iapProducts = productDetailsDeferred.await()
            mainHandler.post {
                productsFlow.value = iapProducts
            }
            _productsFlow.emit(iapProducts)
        }
    }

    private val onPurchasesUpdated: (List<Purchase>) -> Unit = { purchases ->
        scope.launch {
            handlePurchases(purchases.toSet(), isSetup = false)
        }
        scope.launch {
            queryPurchases()
        }
    }

    private val productWithDetailsMatch1: (Pair<IapProduct, ProductDetails>) -> Boolean = { (product, details) ->
        product.productId == details.productId
    }

    private val productWithDetailsMatch3: (Pair<IapProduct, ProductDetails>) -> Boolean = { (product, details) ->
        product.productId == details.productId
    }

    init {

        // Registers this manager as an observer of the process lifecycle, so onDestroy is tied to
        // the app process rather than to any Activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        scope.launch {
            // The client is built inside the coroutine, so billingClient stays null for a short
            // time after construction; connect() does nothing while it is null.
            billingClient = BillingClient.newBuilder(context)
                .setListener(this@BillingManager)
                .enablePendingPurchases()
                .build()
            // Each Available status calls connect(), which only starts a connection when the
            // client exists and is not already ready.
            networkObserver.observe().collect { status ->
                if (status == ConnectivityObserver.Status.Available) connect()
            }
        }
    }

    internal suspend fun queryProductDetails(): List<IapProduct> {
        // Blank ids are dropped before partitioning, so products with an empty id never reach a
        // details request.
        val validProducts = products.filter { product -> product.productId.isNotEmpty() }
        val (subs, inapp) = validProducts.partition { it.type == IAPProductType.Subscription }

        val productWithDetails = mutableListOf<IapProduct>()

        if (subs.isNotEmpty()) {
            val result = fetchDetails(subs, BillingClient.ProductType.SUBS)
            if (isSuccess(result.billingResult)) {
                // pairByMatch gives a null detail to any product the store did not return; those
                // copies are removed by the non-null filter below.
                subs.pairByMatch(result.productDetailsList!!) { (product, detail) ->
                    product.productId == detail.productId
                }.forEach { (product, detail) ->
                    productWithDetails.add(product.copy(productDetails = detail))
                }
            }
        }
        if (inapp.isNotEmpty()) {
            val result = fetchDetails(inapp, BillingClient.ProductType.INAPP)
            if (isSuccess(result.billingResult)) {
                inapp.pairByMatch(result.productDetailsList!!) { (product, detail) ->
                    product.productId == detail.productId
                }.forEach { (product, detail) ->
                    productWithDetails.add(product.copy(productDetails = detail))
                }
            }
        }

        // Subscriptions are added before in-app products, so when distinctBy meets a duplicate id,
        // the subscription entry is the one kept.
        Timber.d("Products with details: $productWithDetails")

        // Both sorts are stable, so the final order groups products by the type's natural order
        // and, within each type, by ascending price; a null price sorts first.
        val uniqueProducts = productWithDetails
            .filter { it.productDetails != null }
            .distinctBy { it.productId }
            .sortedBy { it.priceAmountMicros() }
            .sortedBy { it.type }
        // Replaced as a whole rather than mutated, so readers on other threads see either the old
        // map or the new one.
        productMap = uniqueProducts.associateBy { it.productId }
        return uniqueProducts
    }

    /**
     * In-app purchases are queried first and subscriptions second, one after the other; a failed
     * query only logs and adds nothing to the set.
     */
    private suspend fun queryPurchases() {
        val purchaseList = mutableSetOf<Purchase>()
        val purchasesResult = billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                .build()
        )
        if (isSuccess(purchasesResult.billingResult)) {
            purchaseList.addAll(purchasesResult.purchasesList)
        } else {
            Timber.d("Query in-app purchases failed: ${purchasesResult.billingResult.debugMessage}")
        }

        val subscriptionsResult = billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS)
                .build()
        )
        if (isSuccess(subscriptionsResult.billingResult)) {
            purchaseList.addAll(subscriptionsResult.purchasesList)
        } else {
            Timber.d("Query subscriptions failed: ${subscriptionsResult.billingResult.debugMessage}")
        }

        Timber.d("Purchases: $purchaseList")

        // Handled as setup, so acknowledgement listeners receive isSetup = true and no purchase is
        // tracked. If both queries fail, the empty set reports the user as not premium.
        handlePurchases(purchaseList, true)
    }

    private fun isSuccess(response: BillingResult): Boolean {
        return response.responseCode == BillingClient.BillingResponseCode.OK
    }

    // Pairs each item with the first element of others that matches, or null
    private fun <T, R> List<T>.pairByMatch(
        others: List<R>, condition: (Pair<T, R>) -> Boolean
    ): List<Pair<T, R?>> {
        // For each item, find returns the first match in others or null, so the result has exactly
        // one pair per item in the receiver's order.
        return map { item ->
            val access = others.find { access -> condition(Pair(item, access)) }
            Pair(item, access)
        }
    }

    /**
     * Returns true only for an OK response; the caller counts a purchase as valid only when this
     * returns true.
     */
    private suspend fun acknowledgePurchase(purchase: Purchase): Boolean {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        val result = billingClient!!.acknowledgePurchase(params)
        return if (isSuccess(result)) {
            Timber.d("Purchase acknowledged: $purchase")
            true
        } else {
            Timber.d("Purchase acknowledgement failed")
            false
        }
    }


    /**
     * A product counts as available only when it is in productMap, which means its details loaded
     * during the last setup, and it still carries details.
     */
    fun launchBillingFlow2(activity: Activity, product: IapProduct) {
        if (!productMap.containsKey(product.productId)) {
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

        // Subscriptions need an offer token: the first subscription offer's token is used, or an
        // empty string when the product has no offer.
        if (product.productDetails!!.productType == BillingClient.ProductType.SUBS) {
            val offer = product.productDetails!!.firstSubscriptionOffer()
            val offerToken = offer?.offerToken ?: ""
            builderClient.setOfferToken(offerToken)
        }

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(builderClient.build()))
            .build()

        val result = billingClient!!.launchBillingFlow(activity, billingFlowParams)
        // Only an OK response counts as launched; the purchase outcome itself arrives later
        // through onPurchasesUpdated.
        val launched = result.responseCode == BillingClient.BillingResponseCode.OK
        mainHandler.post {
            activeRequests.forEach { listener -> listener.onBillingFlowLaunched(launched) }
        }
    }

    fun connect() {
        // The comparison with false is true only when the client exists and is not ready; a null
        // client or a ready one takes the else branch.
        if (billingClient?.isReady == false) {
            Timber.d("Connecting to billing service")
            billingClient!!.startConnection(this)
        } else {
            Timber.d("Billing client is not initialized or already connected")
        }
    }

    /**
     * The result is only logged; nothing here is retried or reported on failure.
     */
    private suspend fun consumePurchase(purchase: Purchase) {
        val params =
            ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val consumeResult = billingClient!!.consumePurchase(params)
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
        // Each PURCHASED item is consumed and then reported to listeners as consumed, whether or
        // not consumption succeeded. PENDING items are reported as pending, and any other state is
        // ignored.
        purchases.forEach { purchase: Purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    consumePurchase(purchase)
                    val purchaseInfo = purchase.toPurchaseInfo()
                    mainHandler.post {
                        pendingAcks.forEach { listener ->
                            listener.onPurchasesConsumed(isSetup, purchaseInfo)
                        }
                    }
                }

                Purchase.PurchaseState.PENDING -> {
                    val purchaseInfo = purchase.toPurchaseInfo()
                    mainHandler.post {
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
        // Collects purchases that are acknowledged, either just now or earlier; the count of these
        // decides premium status.
        val validPurchases = ArrayList<Purchase>()

        purchases.forEach { purchase: Purchase ->
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (!purchase.isAcknowledged) {
                        // If acknowledgement fails, the purchase gets no listener callback, is not
                        // tracked and does not count toward premium status.
                        if (acknowledgePurchase(purchase)) {
                            validPurchases.add(purchase)
                            val purchaseInfo = purchase.toPurchaseInfo()
                            mainHandler.post {
                                pendingAcks.forEach { listener ->
                                    listener.onPurchasesAcknowledged(isSetup, purchaseInfo)
                                }
                            }
                            // Tracking happens only for purchases arriving through
                            // onPurchasesUpdated, not for those found while restoring at setup.
                            if (!isSetup) trackPurchase(purchase)
                        }
                    } else {
                        Timber.d("Purchase already acknowledged: $purchase")
                        validPurchases.add(purchase)
                        val purchaseInfo = purchase.toPurchaseInfo()
                        mainHandler.post {
                            pendingAcks.forEach { listener ->
                                listener.onPurchasesAcknowledged(isSetup, purchaseInfo)
                            }
                        }
                        if (!isSetup) trackPurchase(purchase)
                    }
                }

                // Pending purchases are reported to listeners but not added to validPurchases, so
                // they do not grant premium.
                Purchase.PurchaseState.PENDING -> {
                    val purchaseInfo = purchase.toPurchaseInfo()
                    mainHandler.post {
                        pendingAcks.forEach { listener -> listener.onPurchasesPending(purchaseInfo) }
                    }
                }
            }
        }

        Timber.d("Valid purchases: $validPurchases")
        // Premium status follows only the purchases passed in this call, e.g. an update that
        // contains only a consumable leaves validPurchases empty and sets premium to false.
        premiumManager.updatePremiumStatus(validPurchases.isNotEmpty())
        premiumManager.refreshPremiumValue()
        // Emitted even when empty, so collectors also see a run in which nothing was valid.
        purchaseEvents.emit(validPurchases)
    }

    private suspend fun handlePurchases(
        purchases: Set<Purchase>,
        isSetup: Boolean
    ) {
        // A purchase counts as consumable if any of its product ids belongs to a consumable in-app
        // product; every other purchase, including non-consumable in-app ones, takes the
        // acknowledgement path.
        val inAppProductIds = products
            .filter { it.isConsumable && it.type == IAPProductType.InApp }
            .map { it.productId }
            .distinct()
        val (inAppPurchases, subPurchases) = purchases.partition { purchase ->
            purchase.products.any { productId ->
                productId in inAppProductIds
            }
        }
        Timber.d("In-app purchases: $inAppPurchases, other purchases: $subPurchases")
        // Consumables are processed before the others, and both run in the caller's coroutine.
        handleConsumablePurchases(inAppPurchases, isSetup)
        handleNonConsumablePurchases(subPurchases, isSetup)
    }

    private fun trackPurchase(purchase: Purchase) {
        // Only the purchase's first product id is looked up; a purchase whose product has no
        // loaded details is not tracked.
        val product = productMap[purchase.products[0]] ?: return
        val period = product.period()
        // Falls back to 0 when the product has no price in micros.
        val amount = product.priceAmountMicros() ?: 0L
        // toString on a null currency code gives the text "null" instead of failing.
        val priceCurrencyCode = when (product.type) {
            IAPProductType.InApp -> product.productDetails?.oneTimePurchaseOfferDetails?.priceCurrencyCode
            IAPProductType.Subscription -> product.productDetails
                ?.firstSubscriptionOffer()
                ?.firstPricingPhase()
                ?.priceCurrencyCode
        }.toString()
        val type = when (product.type) {
            IAPProductType.Subscription -> BillingClient.ProductType.SUBS
            IAPProductType.InApp -> BillingClient.ProductType.INAPP
        }
        val orderId = purchase.orderId
        val purchaseTime = purchase.purchaseTime
        val purchaseTracking = PurchaseTracking(
            productId = product.productId,
            price = amount,
            currencyCode = priceCurrencyCode,
            contentType = type,
            periods = when (period) {
                // Any period other than weekly, monthly or yearly, including none, is reported as
                // a one-time purchase.
                IAPProductPeriods.WEEKLY -> Periods.WEEKLY
                IAPProductPeriods.MONTHLY -> Periods.MONTHLY
                IAPProductPeriods.YEARLY -> Periods.YEARLY
                else -> Periods.ONE_TIME
            },
            orderId = orderId,
            signature = purchase.signature,
            purchaseToken = purchase.purchaseToken,
            purchaseTime = purchaseTime,
            adjustTrackingId = product.adjustTrackingId,
        )
        // Every configured analytics service receives the same tracking record.
        appConfig.analyticsServices.forEach { tracker ->
            tracker.onPurchase(purchaseTracking)
        }
    }

    /**
     * Copies the billing Purchase into the library's own purchase model, keeping only its first
     * product id.
     */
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
        // This retry path reconnects immediately with no delay; it only increments the attempt
        // counter before calling connect().
        RetryPolicies.connectionRetryPolicy { connect() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Timber.d("Destroying billing manager")
        // The connection is ended only when the client reports ready; the listener lists are
        // cleared either way.
        if (billingClient?.isReady == true) {
            billingClient!!.endConnection()
        }
        activeRequests.clear()
        pendingQueries.clear()
        pendingAcks.clear()
    }


    override fun onBillingSetupFinished(result: BillingResult) {
        Timber.d("Billing setup finished")
        val responseCode = result.responseCode
        // On OK, listeners are notified, the retry counter is reset, and product details load
        // before purchases are queried, so productMap is current for later lookups.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            mainHandler.post {
                // The response code is passed along, so listeners can tell which failure stopped
                // setup.
                pendingQueries.forEach { listener -> listener.onBillingClientSetup(true, responseCode) }
            }
            RetryPolicies.connectionRetryCount.set(1)
            scope.launch {
                // Assigning from an IO thread is allowed because MutableStateFlow value updates
                // are thread-safe.
                productsFlow.value = queryProductDetails()
                queryPurchases()
            }
        } else {
            mainHandler.post {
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
                // A null or empty purchase list with an OK code is ignored.
                if (!purchases.isNullOrEmpty()) {
                    scope.launch {
                        handlePurchases(purchases.toSet(), false)
                    }
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> Timber.d("Purchase canceled by user")

            // Re-querying lets an already-owned item be processed as a restored purchase, with
            // isSetup set to true.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("Item already owned")
                scope.launch {
                    queryPurchases()
                }
            }

            else -> Timber.d("Purchase failed")
        }
    }

    /**
     * All products of one type go into a single details request.
     */
    private suspend fun fetchDetails(products: List<IapProduct>, productType: String): ProductDetailsResult {
        val productsReq: List<QueryProductDetailsParams.Product> =
            products.map { p ->
                QueryProductDetailsParams.Product
                    .newBuilder()
                    .setProductId(p.productId)
                    .setProductType(productType)
                    .build()
            }
        return billingClient!!.queryProductDetails(
            QueryProductDetailsParams.newBuilder().setProductList(productsReq).build()
        )
    }

    private object RetryPolicies {
        // Reconnection attempt counter, reset once the billing setup succeeds
        val connectionRetryCount = AtomicInteger(1)

        /**
         * Each call launches on a new standalone scope that is not tied to the manager's scope.
         */
        fun connectionRetryPolicy(block: () -> Unit) {
            Timber.d("Retrying billing connection")
            CoroutineScope(Job() + Dispatchers.IO).launch {
                // The counter is only incremented here and reset on setup success; nothing here
                // reads it to limit or delay retries.
                connectionRetryCount.getAndIncrement()
                block()
            }
        }

        // Attempts of the backoff policy below
        val attempts = AtomicInteger(0)

        // Exponential backoff: waits 500 ms doubled per attempt, for at most 5 attempts.
        fun connectionRetryPolicy(scope: CoroutineScope, onRetry: () -> Unit) {
            scope.launch {
                val attempt = attempts.getAndIncrement()
                if (attempt < 5) {
                    // Delay is 500 ms times 2 to the attempt number, e.g. attempt 0 waits 500 ms,
                    // attempt 2 waits 2000 ms and attempt 4 waits 8000 ms; from attempt 5 on,
                    // nothing runs.
                    val delay = (2f.pow(attempt) * 500).toLong()
                    delay(delay)
                    onRetry()
                }
            }
        }
    }
}
