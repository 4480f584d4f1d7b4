/*
 * Shows both ways a fake Vizio refuses pairing, one after the other on the same connect screen:
 * first a wrong PIN, then a TV flagged as full. Each refusal is read from the latest toast, and
 * after each one the kept device's brand is still NONE.
 */
package fxc.dev.app.connect

import fxc.dev.app.domain.model.vizio.VizioDevice
import org.robolectric.shadows.ShadowToast
import tv.brands.VizioTv
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.enterPin
import fxc.dev.app.connect.RemoteFlow.idle
import fxc.dev.app.connect.RemoteFlow.remoteTitle
import fxc.dev.app.connect.RemoteFlow.waitFor
import fxc.dev.app.utils.AppPref
import fxc.dev.app.utils.remote.TvBrand
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Vizio refusals: a wrong PIN is denied, and a TV with no room for another phone says so; no TV is kept.
 */
@RunWith(AppTestRunner::class)
class VizioRefusalTest {

    @Test
    fun vizioRefusalsAreShown() {
        RemoteFlow.online()
        VizioTv("4821").use { vizio ->
            VizioDevice.port = vizio.port()
            val remote = RemoteFlow.openRemote()
            val screen = RemoteFlow.connectByHand(remote.get(), "Vizio M7", 0)
            // 0000 differs from the fake's PIN of 4821, so the fake denies the request.
            enterPin(screen, "0000")
            waitFor("the denial") { ShadowToast.getTextOfLatestToast() == "Pairing request denied" }
            assertEquals(TvBrand.NONE, AppPref.generalDevice.brand)

            // Once full is set, the fake answers any further pairing attempt with its
            // too-many-paired reply instead of asking for a PIN.
            vizio.full = true
            // A while later (taps closer together count as one).
            Thread.sleep(2100)
            // The row entered by hand earlier is tapped again, so the second attempt goes to the
            // same fake TV.
            RemoteFlow.row(screen, "Vizio M7").performClick()
            waitFor("the full TV's answer") {
                ShadowToast.getTextOfLatestToast() == app.getString(R.string.vizio_too_many_paired)
            }
            assertEquals(TvBrand.NONE, AppPref.generalDevice.brand)
        }
    }
}
