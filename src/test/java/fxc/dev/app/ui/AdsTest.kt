/*
 * Checks that LanguageActivity.showInterstitialAd runs its next step at once when no ad is loaded.
 */
package fxc.dev.app.ui

import fxc.dev.app.AppTestRunner
import fxc.dev.app.ui.language.LanguageActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class AdsTest {

    @Test
    fun withNoAdLoadedAnInterstitialStepGoesStraightOn() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        var next = false
        activity.showInterstitialAd { next = true }
        // The looper is never idled, so the callback must run within the call itself.
        assertTrue(next)
    }
}
