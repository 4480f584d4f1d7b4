package listeners

import billing.BillingProvider
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * kind is the merged-listener role; 18, the only one the app creates, hands Play's purchase
 * updates to the billing manager.
 */
class PurchasesListener(private val kind: Int) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        BillingProvider.getBillingManager().onPurchasesUpdated(result, purchases)
    }
}
