package fxc.dev.app.connect

import fxc.dev.app.domain.model.firestick.FireConnectionManager
import tv.brands.FireTv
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
 * A Fire TV entered by address connects over adb once the TV allows this phone's key.
 */
@RunWith(AppTestRunner::class)
class FireConnectTest {

    @Test
    fun fireTvConnectsOverAdb() {
        RemoteFlow.online()
        FireTv().use { fire ->
            FireConnectionManager.DEFAULT_PORT = fire.port()
            val remote = RemoteFlow.openRemote()
            val screen = RemoteFlow.connectByHand(remote.get(), "Fire TV Stick", 2)
            // The connect screen finishing marks a completed connection; waitFor fails after 20 s.
            waitFor("the adb connection") { screen.isFinishing }

            assertEquals(TvBrand.FIRE, AppPref.generalDevice.brand)
            assertEquals(1, fire.allowedKeys.size)
            RemoteFlow.backToRemote(remote)
            assertEquals("Fire TV Stick", remoteTitle(remote.get()))
        }
    }
}
