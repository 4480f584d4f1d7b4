/*
 * Pairs with a fake Vizio TV by entering it by hand on the connect screen and typing the PIN it
 * shows. It then checks that the auth token the fake issued is the one AppPref keeps, and that the
 * remote takes the TV's name.
 */
package fxc.dev.app.connect

import fxc.dev.app.domain.model.vizio.VizioDevice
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
 * Vizio pairing over HTTPS: the PIN the TV shows goes back to it, and its auth token is kept for the remote.
 */
@RunWith(AppTestRunner::class)
class VizioPairingTest {

    @Test
    fun vizioPairsWithThePinAndKeepsItsAuthToken() {
        RemoteFlow.online()
        // VizioDevice.port is shared static state, so it is pointed at the fake before any screen
        // opens.
        VizioTv("4821").use { vizio ->
            VizioDevice.port = vizio.port()
            val remote = RemoteFlow.openRemote()
            val screen = RemoteFlow.connectByHand(remote.get(), "Vizio M7", 0)
            enterPin(screen, "4821")
            waitFor("the Vizio pairing") { AppPref.generalDevice.brand == TvBrand.VIZIO }

            assertEquals(vizio.authToken, AppPref.generalDevice.vizioAuth)
            // The fake records each pairing step, and the last one must carry the PIN exactly as
            // it was typed.
            assertEquals("pair:4821", vizio.pairing.last())
            assertTrue(screen.isFinishing)
            RemoteFlow.backToRemote(remote)
            assertEquals("Vizio M7", remoteTitle(remote.get()))
        }
    }
}
