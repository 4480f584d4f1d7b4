package fxc.dev.app.ui.guide

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import extensions.click
import extensions.gone
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.app.utils.constants.TabLauncherPage
import guides.GuideActivityViewModel
import guides.GuidePagerAdapter
import ui.ads.views.ViewPagerAdBinding

@AndroidEntryPoint
class GuideActivity : BaseActivity<ViewPagerAdBinding, GuideActivityViewModel>() {
    override val viewModel: GuideActivityViewModel by viewModels()
    override fun initViews() {
        getBinding().adContainer.gone()
        getBinding().pager.apply {

            adapter = (GuidePagerAdapter(this@GuideActivity))
            offscreenPageLimit = TabLauncherPage.entries.size
            isUserInputEnabled = false
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            })
        }
        getBinding().title.setOnClickListener {
        }
        getBinding().icon.click { onBackPressedDispatcher.onBackPressed() }
        onBackPressedDispatcher.addCallback {
            showInterstitialAd { finish() }
        }
        val intent = intent
        launchClassName = intent?.getStringExtra("className") ?: ""  // Get the class name

    }

    private var lastTab: Int = DEFAULT_TAB
    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return ViewPagerAdBinding.inflate(inflater)
    }

    private var launchClassName: String = ""

    companion object {
        const val DEFAULT_TAB = 0
    }
}
