/*
 * Browses the web, gathers the media requests a page makes into linkList, and casts a chosen link
 * through PairingSession. setupWebView hands page events to WebViewListener and progress to
 * castMediaListener; the top-level block functions and the coroutine body classes below are the
 * screen updates those listeners run. Choosing a link checks for a connected device first, then
 * premium access, and a non-premium user goes through the subscription screen before the link is
 * cast. castLink shows a loading dialog that the cast result's bodies dismiss.
 */
package fxc.dev.app.ui.onlinecast

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.cast.CastDeviceManager
import app.connect.session.PairingSession
import app.ui.search.EditTextWatcher
import app.ui.search.HistoryViewModel
import app.ui.search.SearchKeyListener
import extensions.hide
import extensions.hideKeyboard
import extensions.setOnSafeClickListener
import extensions.show
import fxc.dev.app.R
import fxc.dev.app.domain.model.HistoryEntity
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.ui.onlinecast.adapter.HistoryAdapter
import fxc.dev.app.ui.onlinecast.adapter.PageAdapter
import fxc.dev.app.ui.subscription.SubscriptionActivity
import fxc.dev.app.utils.AppUtils
import fxc.dev.app.widgets.dialog.LinkInfoBottomSheetDialog
import fxc.dev.common.premium.PremiumManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import toast.ToastHelper
import ui.ads.views.OnlineCastBinding
import weblink.LinkInfo
import weblink.MediaWebViewClient
import weblink.WebProgressClient
import kotlin.coroutines.Continuation

/**
 * The web-video cast screen: an address bar, quick links and history, a browser whose media
 * requests are collected into [linkList], and casting a chosen link to the connected device.
 */
class OnlineCastActivity : BaseActivity<OnlineCastBinding, HistoryViewModel>() {

    /**
     * Lazy, so the view model is created on the first read of value, in getViewModel or initViews.
     */
    val viewModelLazy = viewModels<HistoryViewModel>()

    // Media links found on the current page, newest first (WebViewListener keeps the order).
    val linkList = mutableListOf<LinkInfo>()

    /**
     * Set once by setupWebView; null until initViews has run.
     */
    var mediaWebViewClient: MediaWebViewClient? = null

    // Told whether the device took the link a PairingSession sent it.
    val castMediaListener = OnlineCastListener(this)

    // The link waiting behind the paywall; cast when the user comes back premium.
    private var pendingLink: LinkInfo? = null

    /**
     * Registered as a property initializer because a result launcher must exist before the
     * activity is started. The result code is ignored: only the premium state on return decides,
     * and if the user is still not premium pendingLink stays set.
     */
    private val subscriptionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            pendingLink?.takeIf { PremiumManager.getInstance().isPremium() }?.let { castLink(it) }
        }

    /**
     * Lazy so the click lambdas capture the activity after construction.
     */
    private val historyAdapter by lazy {
        HistoryAdapter(onItemClick = { openUrl(it) }, onItemDelete = { entity -> deleteHistory(entity) })
    }

    override fun createViewBinding(inflater: LayoutInflater): OnlineCastBinding =
        OnlineCastBinding.inflate(inflater)

    override fun getViewModel(): BaseViewModel = viewModelLazy.value

    override fun initViews() {
        val viewModel = viewModelLazy.value
        setupWebView()
        with(binding) {
            usageText.addTextChangedListener(EditTextWatcher(this, 0))
            usageText.setOnKeyListener(SearchKeyListener(this@OnlineCastActivity, this, usageText))
            ivClear.setOnSafeClickListener { usageText.text.clear() }
            ivBack.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
            tvLinks.setOnSafeClickListener { showLinks() }
            rvPages.layoutManager = LinearLayoutManager(this@OnlineCastActivity, LinearLayoutManager.HORIZONTAL, false)
            rvPages.adapter = PageAdapter { openUrl(it) }.apply { submitList(viewModel.quickLinks) }
            rvHistory.layoutManager = LinearLayoutManager(this@OnlineCastActivity)
            rvHistory.adapter = historyAdapter
        }
        @Suppress("UNCHECKED_CAST")
        viewModel.history.asLiveData().observe(this) { historyAdapter.submitList(it as List<HistoryEntity>) }

        // Back walks the browser's history first, then leaves the page for the start page.
        onBackPressedDispatcher.addCallback(this) {
            // Order matters: with the home page showing, back leaves the screen; otherwise the
            // browser steps back while it has history, and only when it has none does the home
            // page come back instead of finishing.
            when {
                !binding.webView.isVisible -> finish()
                binding.webView.canGoBack() -> binding.webView.goBack()
                else -> showHome()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // No host list ships with the app, so the client's host filter stays empty.
        val client = MediaWebViewClient(webView, StringBuilder(), WebViewListener(this, binding))
        mediaWebViewClient = client
        webView.webViewClient = client
        // Page progress goes through castMediaListener, which launches the onProgressChanged body.
        webView.webChromeClient = WebProgressClient(castMediaListener)
    }

    /**
     * Shared by the quick-link row and the history list: the address bar, the page and the visible
     * view switch together.
     */
    fun openUrl(url: String) {
        binding.usageText.setText(url)
        binding.webView.loadUrl(url)
        showWebView()
    }

    fun showWebView() {
        binding.homeLayout.hide()
        binding.webView.show()
    }

    /**
     * The links button is hidden with the browser, so it only shows again after a page reports a
     * media response.
     */
    private fun showHome() {
        binding.webView.hide()
        binding.tvLinks.hide()
        binding.homeLayout.show()
    }

    private fun deleteHistory(entity: HistoryEntity) {
        with(viewModelLazy.value) {
            // Runs in the view model's scope, so the delete is not cancelled when the activity is
            // destroyed, only when the view model is cleared.
            viewModelScope.launch { DeleteHistory(this@with, entity).invoke() }
        }
    }

    private fun showLinks() {
        // No media found yet on this page, so there is nothing to pick.
        if (linkList.isEmpty()) {
            ToastHelper.showToast(this, getString(R.string.online_cast_no_link))
            return
        }
        binding.usageText.hideKeyboard()
        LinkInfoBottomSheetDialog().apply {
            // A copy, so requests the page makes while the sheet is open do not change the list it
            // shows.
            links = linkList.toList()
            itemClickListener = { chooseLink(it) }
        }.show(supportFragmentManager, "LinkInfoBottomSheetDialog")
    }

    // A missing device is reported before access is checked, as on the local-cast screen.
    private fun chooseLink(link: LinkInfo) {
        when {
            CastDeviceManager.connectedDevice == null -> AppUtils.showDialogLostDeviceConnect(this)
            !PremiumManager.getInstance().isPremium() -> {
                // Kept before launching so the subscription result can cast it.
                pendingLink = link
                subscriptionLauncher.launch(Intent(this, SubscriptionActivity::class.java))
            }
            else -> castLink(link)
        }
    }

    private fun castLink(link: LinkInfo) {
        // Cleared so a later subscription return cannot cast the same link again.
        pendingLink = null
        showLoadingDialog()
        // The listener is set before the cast so the result reaches castMediaListener, whose
        // bodies dismiss the dialog shown just above.
        PairingSession.current.listener = castMediaListener
        PairingSession.castMedia(link)
    }
}

// The screen's updates for WebViewListener's events; each runs in the activity's lifecycle scope.

fun onPageFinishedBlock(binding: OnlineCastBinding, webView: WebView) {
    binding.progressBar.hide()
    // The WebView's url after loading, which may differ from the one typed when the page
    // redirected.
    binding.usageText.setText(webView.url)
}

fun onResponseFoundBlock(binding: OnlineCastBinding) {
    binding.tvLinks.show()
}

fun onUrlLoadingBlock(binding: OnlineCastBinding, url: String) {
    // A new navigation hides the button until this page's media responses show it again.
    binding.tvLinks.hide()
    binding.usageText.setText(url)
}

// The coroutine bodies OnlineCastListener launches for the cast result and the page progress.

class `OnlineCastActivity$castMediaListener$1$onError$1`(
    private val activity: OnlineCastActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The loading dialog from castLink is closed before the error is shown.
        activity.dismissDialog()
        ToastHelper.showError(activity, activity.getString(R.string.check_peer_device_support_format_media))
    }
}

class `OnlineCastActivity$castMediaListener$1$onSuccess$1`(
    private val activity: OnlineCastActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.dismissDialog()
        ToastHelper.showToast(activity, activity.getString(R.string.online_cast_success))
    }
}

class `OnlineCastActivity$setupWebView$1$webChromeClientListener$1$onProgressChanged$1`(
    private val newProgress: Int,
    private val activity: OnlineCastActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val progressBar = activity.binding.progressBar
        progressBar.progress = newProgress
        // Below 100 the bar shows the value, so 40 shows a bar at 40; at 100 it hides, as
        // onPageFinishedBlock also does.
        if (newProgress < 100) progressBar.show() else progressBar.hide()
    }
}
