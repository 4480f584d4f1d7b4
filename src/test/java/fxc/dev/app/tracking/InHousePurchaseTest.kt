package fxc.dev.app.tracking

import app.tracking.PurchaseTracking
import appconfig.AppConfig
import fxc.dev.app.AppTestRunner
import fxc.dev.fox_tracking.inHouse.InHouseEventTracking
import inhouse.InHouseServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class InHousePurchaseTest {

    @Test
    fun purchaseIsPostedToTheInHouseServer() {
        InHouseServer(30_000).use { server ->
            val inHouse = AppConfig.getInstance().analyticsServices.filterIsInstance<InHouseEventTracking>().single()
            inHouse.baseUrl = server.baseUrl()

            inHouse.onPurchase(
                PurchaseTracking(
                    "premium_yearly", 19_990_000L, "USD", "subs", PurchaseTracking.Periods.YEARLY,
                    "GPA.1", "sig", "token", 1L, "adj"
                )
            )

            val deadline = System.currentTimeMillis() + 10_000
            while (server.received.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
            val posted = server.received.single()
            assertEquals("POST", posted.method)
            assertEquals("/purchase-event", posted.path)
            assertEquals("{\"periods\":\"yearly\"}", posted.body)
        }
    }
}
