/*
 * Counts down the splash timeout, checking once a second whether the launch interstitial has
 * loaded; if so it shows the ad and then moves to LanguageActivity, otherwise onFinish moves there
 * when time runs out.
 */
package fxc.dev.app.ui.splash

import android.content.Intent
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import fxc.dev.app.ui.language.LanguageActivity
import fxc.dev.fox_ads.AdsManager
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashTimer(private val activity: SplashActivity, millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

        if (AdsManager.getInstance().launchInterstitialAdUtils.loadedAd != null) {
            // Cancelling here keeps later ticks and onFinish from navigating a second time.
            activity.timer?.cancel()

            AdsManager.getInstance().launchInterstitialAdUtils.checkForActivity(
                context = activity,
                onNextAction = {
                activity.lifecycleScope.launch {
                    // Waits half a second after the ad step before leaving the splash screen.
                    delay(500)
                    val intent = Intent(activity, LanguageActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()
                }
            }, onAdsShowed = {})
        }

    }

    override fun onFinish() {

                    val intent = Intent(activity, LanguageActivity::class.java)
                    activity.startActivity(intent)
                    activity.finish()

    }
}
