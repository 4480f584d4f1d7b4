/*
 * Each tracker gives its constraint's value in two ways. readState reads it once on demand, and
 * between startTracking and stopTracking the tracker pushes each change through setState. The
 * battery and storage trackers share a base that registers one receiver for their filter and
 * passes each matching broadcast to the subclass, which turns the intent into a Boolean. Their
 * readState applies the same rule to the last sticky broadcast. The network tracker follows the
 * default network through a ConnectivityManager callback, which pushes the new state through
 * update. startTracking and stopTracking must be called in pairs.
 */
package work.constraints.tracker

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.BatteryManager
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.taskexecutor.TaskExecutor

// The concrete trackers of the work scheduler's copy: each reads its state from the platform API the
// tag names, and follows it while tracking.

/** Follows a platform broadcast; the state is read from the broadcast's (sticky) intent. */
abstract class BroadcastReceiverConstraintTracker<T>(context: Context, taskExecutor: TaskExecutor) :
    ConstraintTracker<T>(context, taskExecutor) {
    /**
     * One receiver instance lasts for the tracker's life, so stopTracking unregisters the very
     * object that startTracking registered.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = onBroadcastReceive(intent)
    }

    abstract val intentFilter: IntentFilter

    abstract fun onBroadcastReceive(intent: Intent)

    override fun startTracking() {
        Logger.get().debug(BroadcastReceiverConstraintTag.TAG, "${javaClass.simpleName}: registering receiver")
        appContext.registerReceiver(receiver, intentFilter)
    }

    override fun stopTracking() {
        Logger.get().debug(BroadcastReceiverConstraintTag.TAG, "${javaClass.simpleName}: unregistering receiver")
        // Android throws IllegalArgumentException if this receiver is not registered, so this call
        // needs a matching startTracking before it.
        appContext.unregisterReceiver(receiver)
    }
}

/** True while the battery charges or is full (ACTION_BATTERY_CHANGED). */
class BatteryChargingTracker(context: Context, taskExecutor: TaskExecutor) :
    BroadcastReceiverConstraintTracker<Boolean>(context, taskExecutor) {
    override val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    override fun readState(): Boolean? {
        // A null receiver registers nothing; the call only returns the last sticky
        // ACTION_BATTERY_CHANGED intent, or null if there is none.
        val intent = appContext.registerReceiver(null, intentFilter)
        if (intent == null) {
            Logger.get().error(BatteryChargingTag.TAG, "getInitialState - null intent received")
            // With no battery broadcast the tracker reports not charging.
            return false
        }
        return isCharging(intent)
    }

    override fun onBroadcastReceive(intent: Intent) = setState(isCharging(intent))

    private fun isCharging(intent: Intent): Boolean {
        // A missing status extra reads as -1, which matches neither status, so the result is
        // false.
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}

/** True unless the battery is known and at or under 15 % (ACTION_BATTERY_CHANGED). */
class BatteryNotLowTracker(context: Context, taskExecutor: TaskExecutor) :
    BroadcastReceiverConstraintTracker<Boolean>(context, taskExecutor) {
    override val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)

    override fun readState(): Boolean? {
        val intent = appContext.registerReceiver(null, intentFilter)
        if (intent == null) {
            Logger.get().error(BatteryNotLowTag.TAG, "getInitialState - null intent received")
            // Unlike the charging tracker, a missing intent gives null here rather than false.
            return null
        }
        return isNotLow(intent)
    }

    override fun onBroadcastReceive(intent: Intent) = setState(isNotLow(intent))

    private fun isNotLow(intent: Intent): Boolean {
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // For example, level 15 of scale 100 gives 0.15, which is not above 0.15, so the battery
        // counts as low and the result is false; level 16 gives 0.16 and true. An unknown status
        // counts as not low whatever the level. Missing extras read as -1: level -1 over scale 100
        // gives a negative ratio and false, while both at -1 give 1.0 and true.
        return status == BatteryManager.BATTERY_STATUS_UNKNOWN || level.toFloat() / scale > 0.15f
    }
}

/** False after ACTION_DEVICE_STORAGE_LOW until ACTION_DEVICE_STORAGE_OK. */
class StorageNotLowTracker(context: Context, taskExecutor: TaskExecutor) :
    BroadcastReceiverConstraintTracker<Boolean>(context, taskExecutor) {
    /**
     * The storage-ok and storage-low actions are deprecated platform actions; the annotation only
     * silences that warning.
     */
    @Suppress("DEPRECATION")
    override val intentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_DEVICE_STORAGE_OK)
        addAction(Intent.ACTION_DEVICE_STORAGE_LOW)
    }

    override fun readState(): Boolean? {
        // A sticky LOW intent gives false and a sticky OK one true.
        val intent = appContext.registerReceiver(null, intentFilter)
        // No sticky storage broadcast means the storage was never reported low.
        return intent == null || isNotLow(intent) == true
    }

    override fun onBroadcastReceive(intent: Intent) {
        Logger.get().debug(StorageNotLowTag.TAG, "Received " + intent.action)
        // An intent with any other action maps to null and leaves the state as it was.
        isNotLow(intent)?.let { setState(it) }
    }

    @Suppress("DEPRECATION")
    private fun isNotLow(intent: Intent): Boolean? = when (intent.action) {
        Intent.ACTION_DEVICE_STORAGE_OK -> true
        Intent.ACTION_DEVICE_STORAGE_LOW -> false
        else -> null
    }
}

/** The active network's state; NetworkStateCallback kind 6 hands it on as it changes. */
class NetworkStateTracker(context: Context, taskExecutor: TaskExecutor) :
    ConstraintTracker<NetworkState>(context, taskExecutor) {
    /**
     * Looked up once at construction, so appContext must already be usable when the tracker is
     * built.
     */
    val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * The same callback object is registered and unregistered, and ConnectivityManager requires
     * the two to match.
     */
    private val callback = app.network.callback.NetworkStateCallback(this, 6)

    override fun readState(): NetworkState = NetworkStates.getActiveNetworkState(manager)

    /**
     * Public so the callback can push each change, setting the state as a broadcast does in the
     * other trackers.
     */
    fun update(state: NetworkState) = setState(state)

    override fun startTracking() {
        Logger.get().debug(NetworkStates.TAG, "Registering network callback")
        // Follows the system default network, so a switch from one network to another also reaches
        // the callback.
        manager.registerDefaultNetworkCallback(callback)
    }

    override fun stopTracking() {
        Logger.get().debug(NetworkStates.TAG, "Unregistering network callback")
        manager.unregisterNetworkCallback(callback)
    }
}
