package fxc.dev.app.connect

import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.domain.model.samsung.samsungsocket.SamsungSocket
import tv.CastTv
import tv.brands.SamsungTv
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
 * A Samsung TV found by the SmartView search connects over its secure WebSocket at the ip its device
 * record gives; its token is kept.
 */
@RunWith(AppTestRunner::class)
class SamsungConnectTest {

    @Test
    fun samsungFoundBySearchConnectsAndKeepsItsToken() {
        RemoteFlow.online()
        CastTv.samsung("Samsung Q60").use { found ->
            SamsungTv().use { samsung ->
                SsdpSearch.address = found.searchAddress()
                SamsungSocket.instance().defaultPort = samsung.port()
                // The record's uri names the TV by host name, which its certificate doesn't carry; the
                // socket goes to the ip the TV's device record gives.
                found.uriHost = "localhost"
                val remote = RemoteFlow.openRemote()
                val screen = RemoteFlow.openConnectScreen(remote.get()).get()

                RemoteFlow.row(screen, "Samsung Q60").performClick()
                waitFor("the Samsung socket") { screen.isFinishing }

                assertEquals(TvBrand.SAMSUNG, AppPref.generalDevice.brand)
                assertEquals("127.0.0.1", AppPref.generalDevice.ipAdd)
                waitFor("the token") { AppPref.samsungToken == samsung.token }
                RemoteFlow.backToRemote(remote)
                assertEquals("Samsung Q60", remoteTitle(remote.get()))
            }
        }
    }
}
