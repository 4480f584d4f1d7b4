/*
 * Builds SplashActivity twice, before and after PremiumManager marks the user premium. The banner
 * must show for a free user; for a premium user it and the title must be gone.
 */
package fxc.dev.app.ui

import android.view.View
import fxc.dev.app.AppTestRunner
import fxc.dev.app.ui.splash.SplashActivity
import fxc.dev.common.premium.PremiumManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

@RunWith(AppTestRunner::class)
class PremiumTest {

    @Test
    fun adViewsShowForFreeUsersAndHideOnceTheUserIsPremium() {
        val free = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, free.binding.bannerView.visibility)

        // The status changes before the second build, so this shows only that a newly created
        // screen reads it; the first activity is not checked again.
        PremiumManager.getInstance().updatePremiumStatus(true)
        val premium = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(View.GONE, premium.binding.bannerView.visibility)
        assertEquals(View.GONE, premium.binding.title.visibility)
    }
}
