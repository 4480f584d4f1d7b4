/*
 * Shows a free-trial subscription screen that is driven by a billing manager. When the manager
 * emits a non-empty product list, the first product fills the trial and price texts and becomes
 * the product the subscribe button buys. A purchase event shows a thank-you toast, sets RESULT_OK
 * and closes the screen. Back and close both run an interstitial ad, then set RESULT_CANCELED and
 * close.
 */
package fxc.dev.app.ui.subscription.freetrial

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import fxc.dev.fox_billing.model.IapProduct
import ui.ads.views.FreeTrialBinding
import fxc.dev.app.util.mapToUnit
import extensions.setOnSafeClickListener
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.subscription.SubscriptionVM
import iapext.firstPricingPhase
import iapext.firstSubscriptionOffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import billing.BillingProvider
import toast.ToastHelper

/**
 * Activity displaying a free trial screen.
 *
 * Handles billing interaction for the free trial subscription.
 */
class FreeTrialActivity : BaseActivity<ViewBinding, SubscriptionVM>() {

    /**
     * The ViewModel is scoped to this activity's store and is created the first time getViewModel
     * reads it.
     */
    private val viewModelLazy = ViewModelLazy(
        SubscriptionVM::class, { viewModelStore }, { defaultViewModelProviderFactory }, { defaultViewModelCreationExtras }
    )

    /**
     * Only the product observer assigns this, so reading it before the first non-empty emission
     * throws UninitializedPropertyAccessException.
     */
    lateinit var iapProduct: IapProduct
    /**
     * The manager is fetched once, on first use, and then shared by both observers and the
     * subscribe click.
     */
    private val billingManagerLazy = lazy { BillingProvider.getBillingManager() }
    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return FreeTrialBinding.inflate(inflater)
    }

    override fun initViews() {
        (getBindingHolder(null) as FreeTrialBinding).apply {
            // The close button goes through the dispatcher, so it takes the same ad-then-cancel
            // path as the callback registered below.
            closeButton.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
            restoreButton.setOnSafeClickListener {
                ToastHelper.showToast(
                    this@FreeTrialActivity, getString(R.string.restore_purchases)
                )
            }
            termsButton.setOnSafeClickListener {
                ToastHelper.showToast(
                    this@FreeTrialActivity, getString(R.string.privacy_policy)
                )
            }
        }

        // Observe billing product
        (getBindingHolder(null) as FreeTrialBinding).apply {
            // Empty lists are dropped, so the views keep their layout text until products arrive,
            // and each later emission overwrites them.
            billingManagerLazy.value.observableProducts.filter { it.isNotEmpty() }.asLiveData().observe(this@FreeTrialActivity) {
                iapProduct = it[0]
                // Trial days are shown offset by one and days left by two, so a trial of 3 reads 4
                // and 5.
                trialDaysText.text = String.format(getString(R.string.trial_days), "${it[0].getTrialDays() + 1}")
                daysLeftText.text = String.format(getString(R.string.trial_days), "${it[0].getTrialDays() + 2}")
                priceText.text = String.format(getString(R.string.trial_hint_price), "${it[0].getTrialDays()}")
                // If details or the offer is missing, periodText stays unchanged. If an offer
                // exists but the phase or price is missing, periodText is set to null.
                it[0].productDetails?.let { details -> details.firstSubscriptionOffer() }?.let { phases ->
                    periodText.text = phases.firstPricingPhase()?.let { phase ->
                        phase.formattedPrice?.let { value ->
                            val period = when (phase.billingPeriod) {
                                "P1W" -> getString(R.string.trial_per_week)
                                "P1M" -> getString(R.string.trial_per_month)
                                "P1Y" -> getString(R.string.trial_per_year)
                                else -> ""
                            }
                            // An unrecognised billing period leaves the unit empty, giving text
                            // such as "$4.99 / ".
                            String.format("%s / %s", value, period)
                        }
                    }
                }
            }
        }

        // Observe purchase state
        (getBindingHolder(null) as FreeTrialBinding).apply {
            // Any purchase event triggers the toast, RESULT_OK and finish, whatever its payload.
            billingManagerLazy.value.purchaseEventChannel.map { it }.mapToUnit().asLiveData().observe(this@FreeTrialActivity) {
                ToastHelper.showToast(this@FreeTrialActivity, resources.getString(R.string.thank_you_for_subscription))
                setResult(RESULT_OK)
                finish()
            }
        }

        (getBindingHolder(null) as FreeTrialBinding).apply {
            // The activity finishes only after the ad flow calls back.
            onBackPressedDispatcher.addCallback {
                showInterstitialAd {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
            // Subscribe button click
            subscribeButton.setOnSafeClickListener {
                billingManagerLazy.value.launchBillingFlow2(this@FreeTrialActivity, iapProduct)
            }
        }

    }
}
