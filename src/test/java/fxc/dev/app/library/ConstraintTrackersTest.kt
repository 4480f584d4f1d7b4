/*
 * Checks four of the work scheduler's constraint trackers against Robolectric's platform state.
 * Battery state comes from sticky ACTION_BATTERY_CHANGED broadcasts, which each newly built
 * tracker reads. The storage tracker is given a listener and a low-storage broadcast, to show that
 * one change reaches both the listener and currentState. The network tracker's answer follows the
 * active network of its shadowed ConnectivityManager.
 */
package fxc.dev.app.library

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.controllers.ConstraintCheck
import fxc.dev.app.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkInfo
import work.constraints.tracker.BatteryChargingTracker
import work.constraints.tracker.BatteryNotLowTracker
import work.constraints.tracker.NetworkStateTracker
import work.constraints.tracker.StorageNotLowTracker

// The work scheduler's constraint trackers read the battery, storage and network from the platform,
// and a changed state reaches the tracker's listeners.
@RunWith(AppTestRunner::class)
class ConstraintTrackersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The executor runs each task on the calling thread, so tracker work happens inline in the
     * test.
     */
    private val taskExecutor = WorkManagerTaskExecutor { it.run() }

    /**
     * The scale is fixed at 100, so the level passed in is the battery percentage.
     */
    private fun battery(status: Int, level: Int) {
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
        )
    }

    // One test per class: the app (MainApplication) starts once per process.
    @Test
    fun trackersReadBatteryStorageAndNetwork() {
        // At 10 of 100 and discharging, neither tracker's condition holds; at 80 and charging,
        // both do.
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 10)
        assertEquals(false, BatteryChargingTracker(context, taskExecutor).readState())
        assertEquals(false, BatteryNotLowTracker(context, taskExecutor).readState())

        battery(BatteryManager.BATTERY_STATUS_CHARGING, 80)
        assertEquals(true, BatteryChargingTracker(context, taskExecutor).readState())
        assertEquals(true, BatteryNotLowTracker(context, taskExecutor).readState())

        val tracker = StorageNotLowTracker(context, taskExecutor)
        assertEquals(true, tracker.readState())

        // The listener set is cast to a mutable set so a listener can be added directly. seen
        // records each state the listener is given.
        val seen = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        (tracker.listeners as MutableSet<Any?>).add(ConstraintCheck { seen.add(it) })
        tracker.startTracking()
        @Suppress("DEPRECATION")
        context.sendStickyBroadcast(Intent(Intent.ACTION_DEVICE_STORAGE_LOW))
        // The broadcast is delivered on the main looper, so the looper is idled before the state
        // is read.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(false, tracker.readState())
        assertEquals(listOf<Any?>(false), seen)
        assertEquals(false, tracker.currentState)

        val network = NetworkStateTracker(context, taskExecutor)
        assertTrue(network.readState().isConnected)
        // Replacing the active network info with a disconnected Wi-Fi one makes the next readState
        // report not connected.
        Shadows.shadowOf(network.manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED
            )
        )
        assertFalse(network.readState().isConnected)
    }
}
