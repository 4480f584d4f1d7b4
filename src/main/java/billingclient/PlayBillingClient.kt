package billingclient

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import fxc.dev.fox_billing.manager.BillingManager

/**
 * Builds the Play Billing client of [manager]: purchase updates go to [listener], and the manager
 * connects it (BillingManager.connect) and is told the connection state.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun PlayBillingClient(listener: PurchasesUpdatedListener, context: Context, manager: BillingManager): BillingClient =
    BillingClient.newBuilder(context)
        .setListener(listener)
        .enablePendingPurchases()
        .build()
