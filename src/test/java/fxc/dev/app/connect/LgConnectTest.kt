/*
 * Lets the Connect SDK discovery find an LG TV, taps its row and types the PIN. It then checks the
 * brand saved, that the TV got exactly that one PIN, and the remote's title.
 */
package fxc.dev.app.connect

import com.connectsdk.discovery.SsdpSearch
import tv.CastTv
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow.app
import fxc.dev.app.connect.RemoteFlow.enterManually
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
 * An LG found by the Connect SDK discovery connects through it with the PIN the TV shows.
 */
@RunWith(AppTestRunner::class)
class LgConnectTest {

    @Test
    fun lgPairsWithThePin() {
        RemoteFlow.online()
        CastTv("LG OLED", "LG Electronics", "OLED55C1", "webOS").use { lg ->
            lg.pin = "7305"
            // Points SSDP discovery at lg's search address so the TV can show in the connect
            // screen's list.
            SsdpSearch.address = lg.searchAddress()
            val remote = RemoteFlow.openRemote()
            val screen = RemoteFlow.openConnectScreen(remote.get()).get()

            // row waits up to 20 s for discovery to list the name.
            RemoteFlow.row(screen, "LG OLED").performClick()
            // Waits for the PIN dialog the pairing opens, then submits the PIN.
            enterPin(screen, "7305")
            waitFor("the LG connection") { screen.isFinishing }

            assertEquals(TvBrand.LG, AppPref.generalDevice.brand)
            assertEquals(listOf("7305"), lg.pins)
            RemoteFlow.backToRemote(remote)
            assertEquals("LG OLED", remoteTitle(remote.get()))
        }
    }
}
