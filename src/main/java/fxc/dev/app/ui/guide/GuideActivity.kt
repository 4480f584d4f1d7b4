/*
 * Hilt activity that steps through guide pages in a ViewPager2 with swiping turned off. The pager
 * adapter and page callback, the title click handler and the back handler each take this activity.
 * The page callback keeps lastTab current, and the click handler can read launchClassName, which
 * comes from the launching intent.
 */
package fxc.dev.app.ui.guide

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.callbacks.PageCallbackAdapter
import app.ui.listeners.ClickHandler
import dagger.hilt.android.AndroidEntryPoint
import extensions.hide
import extensions.setOnSafeClickListener
import fxc.dev.app.ui.base.BackPressedHandler
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.app.utils.constants.TabLauncherPage
import guides.GuideActivityViewModel
import guides.GuidePagerAdapter
import ui.ads.views.ViewPagerAdBinding

@AndroidEntryPoint
class GuideActivity : BaseActivity<ViewPagerAdBinding, GuideActivityViewModel>() {
    private val viewModel: GuideActivityViewModel by viewModels()
    override fun getViewModel(): BaseViewModel = viewModel
    override fun initViews() {
        binding.adContainer.hide()
        binding.pager.apply {

            adapter = (GuidePagerAdapter(this@GuideActivity))
            // With the limit equal to the number of TabLauncherPage entries, every page stays
            // created. For example, with four entries all four are kept.
            offscreenPageLimit = TabLauncherPage.entries.size
            // With swiping off, pages change only through code, such as the title click handler.
            isUserInputEnabled = false
            // Keeps lastTab on the shown page, so next continues from there.
            registerOnPageChangeCallback(PageCallbackAdapter(this@GuideActivity, 3))
        }
        // The title is the next button: it pages on and, after the last page, opens className.
        binding.title.setOnClickListener(ClickHandler(binding, 5, this))
        // Routing through the dispatcher sends the icon tap to the same callback as system back.
        binding.icon.setOnSafeClickListener { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback(onBackPressed = BackPressedHandler(this))
        val intent = intent
        // A missing extra or a null intent gives an empty string.
        launchClassName = intent?.getStringExtra("className") ?: ""  // Get the class name

    }

    /**
     * Starts on the first page.
     */
    var lastTab: Int = DEFAULT_TAB
    override fun createViewBinding(inflater: LayoutInflater): ViewPagerAdBinding {
        return ViewPagerAdBinding.inflate(inflater)
    }

    /**
     * Property initializers run at construction, before initViews, so this empty default never
     * overwrites the intent value.
     */
    var launchClassName: String = ""

    companion object {
        const val DEFAULT_TAB = 0
    }
}
