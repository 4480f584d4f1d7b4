/*
 * Serves remote-config values through FirebaseRemoteConfig.serve before the app in this test
 * process starts. It then checks what the app's ad manager and settings objects report. Served
 * keys win over the defaults, and keys that were not served keep their defaults.
 */
package fxc.dev.app.flags

import android.os.Looper
import app.time.RemoteFlags
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import config.RemoteSettings
import constants.RemoteConfig
import fxc.dev.app.AppTestRunner
import fxc.dev.fox_ads.AdsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import kotlin.time.Duration.Companion.milliseconds

@RunWith(AppTestRunner::class)
class RemoteFlagsTest {

    companion object {
        // Served before the app starts, as a backend would hold it.
        @BeforeClass
        @JvmStatic
        fun serve() {
            FirebaseRemoteConfig.serve(
                mapOf(
                    "time_out_inter_splash" to "1500",
                    "show_interstitial_ads" to "false",
                    "show_iap_plan_med" to "false",
                )
            )
        }
    }

    @Test
    fun servedValuesOverrideTheDefaultsTheAppReads() {
        // Runs the main looper's queued tasks first, so work posted at startup has finished before
        // any value is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1500.milliseconds, AdsManager.getInstance().interSplashTimeout)
        // The open-app splash timeout was not served, so it stays at its 5000 ms default in both
        // the ad manager and RemoteConfig.
        assertEquals(5000.milliseconds, AdsManager.getInstance().openAppSplashTimeout)
        assertEquals(5000L, RemoteConfig.timeOutOpenAppSplash)
        assertFalse(RemoteSettings.showInterstitialAds)
        assertTrue(RemoteFlags.flag1)
        assertFalse(RemoteFlags.flag2)
        assertTrue(RemoteFlags.flag3)
    }
}
