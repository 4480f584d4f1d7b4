/*
 * Base class for fragments that inflates a view binding, ties it to the view lifecycle and exposes
 * it until the view is destroyed. Subclasses supply inflateBinding and initViews. onCreateView
 * inflates the binding and registers it with the holder, and onViewCreated then calls initViews,
 * so the binding is already readable inside initViews. Remote key calls and dialog dismissal are
 * passed to the hosting activity when it is a BaseActivity, and skipped otherwise. Native ad loads
 * are throttled by a per-fragment timestamp and skipped for premium users.
 */
package fxc.dev.app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import fxc.dev.app.ui.remotetv.RemoteVM
import fxc.dev.fox_ads.AdsManager
import fxc.dev.fox_ads.nativeAd.view.ViewNativeAd
import fxc.dev.common.premium.PremiumManager
import kotlin.time.Duration.Companion.seconds

abstract class BaseFragment<ViewBindingType : ViewBinding, ViewModelType : BaseViewModel> : Fragment() {

    /**
     * One holder per fragment instance. It is rebound on each onCreateView and cleared when the
     * view lifecycle is destroyed.
     */
    private val viewBindingHolder = ViewBindingHolderImpl<ViewBindingType>()

    abstract fun getViewModel(): BaseViewModel

    /**
     * Throws IllegalStateException when no binding is held, such as before onCreateView or after
     * the view is destroyed. onBound runs on the binding only when one exists.
     */
    fun requireBinding(onBound: (ViewBindingType.() -> Unit)? = null): ViewBindingType {
        return viewBindingHolder.requireBinding(onBound)
    }

    /**
     * Throws in the same cases as requireBinding.
     */
    val binding: ViewBindingType get() = requireBinding()

    fun sendRemoteKey(key: String?, viewModel: RemoteVM) {
        (activity as? BaseActivity<*, *>)?.sendRemoteKey(key, viewModel)
    }

    fun dispatchKey(key: String?, viewModel: RemoteVM) {
        (activity as? BaseActivity<*, *>)?.dispatchKey(key, viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.hostContext = context
    }

    private var hostContext: Context? = null
    /**
     * Zero means no ad has been delivered yet, so the first load passes the time check: the
     * current time minus 0 is far above 5000 ms.
     */
    private var lastAdShownTime = 0L

    /**
     * Final so every subclass binds through the holder and supplies inflateBinding.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = inflateBinding(inflater, container)
        // The binding is tied to viewLifecycleOwner, so it is released when the view is destroyed
        // rather than when the fragment is.
        return viewBindingHolder.bind(
            binding = binding,
            lifecycle = viewLifecycleOwner.lifecycle,
            className = this::class.simpleName
        )
    }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindingType

    fun loadSingleNativeAd(
        ad: ViewNativeAd,
        @StringRes string: Int
    ) {
        // Skips loading while the last delivered ad is within the default five-second window
        // (app.time.TimeConstants.FIVE_SECONDS, which Java holds only as a raw long).
        if (System.currentTimeMillis() - lastAdShownTime < 5.seconds.inWholeMilliseconds) return
        if (PremiumManager.getInstance().isPremium()) return
        // Returns without loading when the fragment is not attached to an activity.
        val activity = activity ?: return
        // lastAdShownTime is updated only when an ad is delivered, so a load that never delivers
        // does not start the five-second wait.
        AdsManager.getInstance()
            .nativeAdUtils
            .loadNativeAd(
                activity = activity,
                unitId = getString(string),
                onLoadStarted = FragmentLoadSingleNativeAdEmpty,
                onLoaded = { loadedAd ->
                    // logging
                    A1.c_2.h()
                    lastAdShownTime = System.currentTimeMillis()
                    ad.populateNativeAd(loadedAd)
                }
            )
    }

    abstract fun initViews()

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the binding is bound, so subclasses can use binding here.
        initViews()
    }

    final override fun onStop() {
        // Hides the activity's dialog every time the fragment stops.
        super.onStop()
        (activity as? BaseActivity<*, *>)?.dismissDialog()
    }
}
