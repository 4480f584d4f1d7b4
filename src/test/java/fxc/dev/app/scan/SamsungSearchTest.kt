/*
 * Checks that the Samsung search keeps only Samsung TVs while the device list still shows every TV
 * found. Two TVs answer, one from CastTv.samsung and one generic DLNA set, both reached through
 * one SsdpSearch address list. The screen must list both names, but CastDeviceManager.services
 * must hold only the Samsung one.
 */
package fxc.dev.app.scan

import app.cast.CastDeviceManager
import com.connectsdk.discovery.SsdpSearch
import fxc.dev.app.AppTestRunner
import fxc.dev.app.ui.scandevice.ScanDeviceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import tv.CastTv

@RunWith(AppTestRunner::class)
class SamsungSearchTest {
    private val samsung = CastTv.samsung("Samsung TV")
    private val other = CastTv("Living Room TV", "Acme", "Acme 55", "DLNA")

    @After
    fun closeTvs() {
        samsung.close()
        other.close()
    }

    @Test
    fun theSamsungSearchFindsSamsungTvsOnlyAndTheyShowInTheList() {
        // Joining the two search addresses with a comma lets one search reach both TVs.
        SsdpSearch.address = samsung.searchAddress() + "," + other.searchAddress()
        val screen = Robolectric.buildActivity(ScanDeviceActivity::class.java).setup().get()
        screen.row("Samsung TV")
        screen.row("Living Room TV")
        // services fills asynchronously, so the test waits for the first entry before comparing
        // the whole list.
        waitFor { CastDeviceManager.services.isNotEmpty() }
        // Only the Samsung TV answers the SmartView search; its record is the TV's.
        assertEquals(listOf("Samsung TV"), CastDeviceManager.services.map { it.c })
    }
}
