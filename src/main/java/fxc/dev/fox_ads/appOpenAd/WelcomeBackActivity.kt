package fxc.dev.fox_ads.appOpenAd

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ads.FullScreenCallback
import fxc.dev.fox_ads.AdsManager

/**
 * Shown when the app comes back to the foreground: shows the open-app ad over the app and closes
 * with it.
 */
class WelcomeBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adsManager = AdsManager.getInstance()
        val utils = adsManager.appOpenInterstitialAdUtils
        val ad = utils.interstitialAd
        if (ad == null) {
            finish()
            return
        }
        ad.fullScreenContentCallback = FullScreenCallback(utils, { finish() }, {}, 2)
        utils.isAdDisplayed = true
        adsManager.setAdShowing(true)
        ad.show(this)
    }
}
