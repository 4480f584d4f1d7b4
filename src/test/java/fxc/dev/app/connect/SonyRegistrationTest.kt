/*
 * Registers a fake Sony TV whose PIN is 0915 through RemoteFlow.registerSony. It then checks the
 * brand AppPref keeps, the exact sequence of method names the fake recorded and the remote's
 * title.
 */
package fxc.dev.app.connect

import tv.brands.SonyTv
import fxc.dev.app.AppTestRunner
import fxc.dev.app.R
import fxc.dev.app.connect.RemoteFlow.app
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
 * Sony registration: the first try makes the TV show a PIN, the second carries it; then the TV's state is fetched.
 */
@RunWith(AppTestRunner::class)
class SonyRegistrationTest {

    @Test
    fun sonyRegistersWithThePinAndFetchesItsState() {
        RemoteFlow.online()
        SonyTv("0915").use { sony ->
            val remote = RemoteFlow.openRemote()
            RemoteFlow.registerSony(remote.get(), sony)

            assertEquals(TvBrand.SONY, AppPref.generalDevice.brand)
            // The order is strict: two actRegister calls, the first without the PIN and the second
            // with it, then the state queries in the order the app sends them, with
            // getRemoteControllerInfo both first and last.
            assertEquals(
                listOf("actRegister", "actRegister", "getRemoteControllerInfo", "getSystemInformation",
                    "getContentList", "getPowerStatus", "getPowerSavingMode", "getSourceList", "getRemoteControllerInfo"),
                sony.methods
            )
            RemoteFlow.backToRemote(remote)
            assertEquals("Bravia", remoteTitle(remote.get()))
        }
    }
}
