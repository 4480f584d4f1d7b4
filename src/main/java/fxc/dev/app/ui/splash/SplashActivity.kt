/*
 * Splash screen that waits for the ads consent flow to finish, then starts a SplashTimer that
 * later leads to the next screen. The timer is stored on the activity so that both the timer
 * itself and onDestroy can cancel it.
 */
package fxc.dev.app.ui.splash

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import fxc.dev.app.ui.base.BaseActivity
import fxc.dev.common.premium.PremiumManager
import ui.ads.views.BannerAdBinding
import extensions.hide
import fxc.dev.app.R
import fxc.dev.app.ui.base.BaseViewModel
import fxc.dev.fox_ads.AdsManager
import kotlin.time.Duration.Companion.seconds
import viewmodel.SplashVM

class SplashActivity : BaseActivity<BannerAdBinding, SplashVM>() {
    private val viewModel: SplashVM by viewModels()
    var timer: SplashTimer? = null

    private  var notificationsGranted = false

    override fun initViews() {
        binding.title.text = "(" + getString(R.string.splash_subtitle) + ")"
        // An empty callback consumes back presses, so the user cannot leave the splash screen with
        // back.
        onBackPressedDispatcher.addCallback { }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Checked only on Android 13 and later; on older versions the flag keeps its false
            // default.
            notificationsGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }

        if (PremiumManager.getInstance().isPremium()) {
            binding.title.hide()
            binding.bannerView.hide()
        }

        AdsManager.getInstance().initFullGDPR(this@SplashActivity){
            // The timer is created only once the consent callback runs; 10 seconds gives 10000 ms.
            timer = SplashTimer(this@SplashActivity, SPLASH_TIMEOUT_MS.inWholeMilliseconds)
            timer?.start()
        }
    }

    override fun getViewModel() : BaseViewModel = viewModel
    override fun createViewBinding(layoutInflater: LayoutInflater): BannerAdBinding
        =  BannerAdBinding.inflate(layoutInflater)

    companion object {
        val SPLASH_TIMEOUT_MS = 10.seconds
        const val INITIAL_STATE = 0
    }

    override fun onDestroy() {
        // Cancelling stops any later tick or onFinish from opening a new screen after this
        // activity is gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
