/*
 * Shows a subscription screen with an auto-rotating banner pager, a horizontal feature list and a
 * product list, and launches billing for the selected product. Products from the billing manager
 * are filtered by remote flags and combined with the pagePosition state flow, so tapping a product
 * scrolls the feature list and marks that index as selected. A non-empty purchase event finishes
 * the screen with RESULT_OK, while back or close finishes it with RESULT_CANCELED. A countdown
 * from the view model is shown as hours, minutes and seconds while the current time is within one
 * day of a stored start time.
 */
package fxc.dev.app.ui.subscription

import android.app.Activity
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.subscription.backdoor.BackdoorLongClickListener
import app.time.RemoteFlags
import app.ui.callbacks.DotsIndicatorHelper
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.MainApplication
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.subscription.adapter.BannerPagerAdapter
import fxc.dev.app.ui.subscription.adapter.FeatureAdapter
import fxc.dev.app.ui.subscription.adapter.IAPProductSelectAdapter
import fxc.dev.app.util.mapToUnit
import fxc.dev.app.util.runSafely
import fxc.dev.fox_billing.manager.BillingManager
import fxc.dev.fox_billing.model.IapProduct
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import messages.showToastWithAction
import toast.ToastHelper
import ui.ads.views.SubscriptionBinding
import extensions.setOnSafeClickListener
import extensions.show
import kotlin.time.Duration.Companion.seconds

class SubscriptionActivity : BaseActivity<SubscriptionBinding, SubscriptionVM>() {

    private val viewModel by viewModels<SubscriptionVM>()
    /**
     * Index of the selected product; starting at 0 selects the first filtered product before any
     * tap.
     */
    private val pagePosition = MutableStateFlow(DEFAULT_STATE)

    /**
     * The !! throws on first access if BillingManager has no instance yet.
     */
    private val billingManager by lazy { BillingManager.instance!! }
    private val featureAdapter by lazy { FeatureAdapter(this) }

    /**
     * Assigned in initViews because it needs the click lambda built there; the products observer
     * writes to it.
     */
    private lateinit var iapProductSelectAdapter: IAPProductSelectAdapter

    /**
     * Set by the products observer and read by the purchase click. It stays null until products
     * arrive, or if no pair is marked selected, in which case a purchase tap does nothing.
     */
    private var selectedProduct: IapProduct? = null

    override fun getViewModel(): BaseViewModel = viewModel

    override fun createViewBinding(inflater: LayoutInflater): SubscriptionBinding =
        SubscriptionBinding.inflate(inflater)

    override fun initViews() {
        onBackPressedDispatcher.addCallback {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        lifecycleScope.launch {
            delay(3.seconds)
            // Runs until lifecycleScope is cancelled. It wraps from the last page to the first:
            // with 3 fragments, 2 goes to 0.
            while (true) {

                val currentItem = binding.pager.currentItem
                val nextItem = if (currentItem == viewModel.fragments.size - 1) 0 else currentItem + 1
                binding.pager.setCurrentItem(nextItem)
                delay(3.seconds)
            }
        }
        binding.pager.adapter = BannerPagerAdapter(this, viewModel.fragments)
        DotsIndicatorHelper().attach(binding.dotsIndicator, binding.pager)

        // The product index is used both as the feature list position and as the selection index,
        // so both lists must keep the same order.
        val adapterClick: (product: IapProduct, position: Int) -> Unit = { _, position ->
            binding.featureList.scrollToPosition(position)
            pagePosition.value = position
        }

        iapProductSelectAdapter = IAPProductSelectAdapter(this, adapterClick)

        binding.productList.adapter = iapProductSelectAdapter
        binding.featureList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = featureAdapter
        }

        binding.privacyText.setOnSafeClickListener {
            showToastWithAction(getString(R.string.action_privacy)) {}
        }

        binding.termsText.setOnSafeClickListener {
            showToastWithAction(getString(R.string.action_term)) {}
        }

        binding.closeButton.setOnSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.logo.setOnLongClickListener(BackdoorLongClickListener(this))

        // The close button stays hidden for the first 3 seconds.
        lifecycleScope.launch {
            delay(3.seconds)
            binding.closeButton.show()
        }

        // Only products whose IDs are enabled here are kept, and the list is built in low, medium,
        // high order.
        val options = buildList {
            if (RemoteFlags.flag1) add(getString(R.string.iap_plan_low))
            if (RemoteFlags.flag2) add(getString(R.string.iap_plan_med))
            if (RemoteFlags.flag3) add(getString(R.string.iap_plan_hig))
        }
        billingManager.observableProducts
            .map { products -> products.filter { it.productId in options } }
            .combine(pagePosition) { products, position ->
                featureAdapter.submitList(products)
                // Pairs each product with whether it is selected. For example, position 1 over 3
                // products gives false, true, false.
                return@combine products.mapIndexed { index, it -> it to (position == index) }
            }
            .asLiveData().observe(this) {
                selectedProduct = it.find { it.second }?.first
                iapProductSelectAdapter.submitList(it)
            }
        // Empty events are dropped, so only a non-empty event closes the screen.
        billingManager.purchaseEventChannel
            .filter { it.isNotEmpty() }
            .mapToUnit()
            .asLiveData()
            .observe(this) {
                ToastHelper.showToast(this, resources.getString(R.string.purchase_was_success))
                setResult(Activity.RESULT_OK)
                finish()
            }

        viewModel.remainingSecondsState.asLiveData().observe(this) { remainingSecondsFlow ->
            if (System.currentTimeMillis() / 1000 - MainApplication.startTime <= 1 * 60 * 60 * 24 && System.currentTimeMillis() / 1000 >= MainApplication.startTime) {
                val elapsedSeconds = (System.currentTimeMillis() / 1000 - MainApplication.startTime)
                // Exactly 86400 elapsed seconds closes the screen instead of showing the time.
                if (elapsedSeconds == 1 * 60 * 60 * 24L) {
                    finish()
                } else {
                    // For example, 3725 remaining seconds shows 01, 02 and 05.
                    binding.hoursText.text = String.format("%02d", remainingSecondsFlow / (60 * 60))
                    binding.minutesText.text = String.format("%02d", (remainingSecondsFlow % (60 * 60)) / 60)
                    binding.secondsText.text = String.format("%02d", (remainingSecondsFlow % (60)))
                }
            } else {
                MainApplication.startTime = System.currentTimeMillis() / 1000
            }
        }

        binding.purchaseContainer.setOnSafeClickListener {
            selectedProduct?.let {
                billingManager.launchBillingFlow2(this@SubscriptionActivity, it)
            }
        }

        onBackPressedDispatcher.addCallback {
            // Registered after the earlier back callback, so it is the newer callback on the
            // dispatcher.
            runSafely {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
