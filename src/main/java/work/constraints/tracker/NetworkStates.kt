/*
 * Builds a NetworkState snapshot of the active network: connectivity and roaming come from the
 * active NetworkInfo, validation from the active network's capabilities, and metering from
 * ConnectivityManagerCompat.
 */
package work.constraints.tracker

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.core.net.ConnectivityManagerCompat
import androidx.work.Logger
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.utils.getActiveNetworkCompat

object NetworkStates {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun getActiveNetworkState(manager: ConnectivityManager): NetworkState {
        val networkInfo: NetworkInfo? = manager.activeNetworkInfo
        val connected: Boolean = networkInfo?.isConnected == true

        var validated = false
        // A SecurityException while reading capabilities is logged, validated stays false, and the
        // other fields are still computed.
        try {
            val network: Network? = manager.getActiveNetworkCompat()
            val capabilities: NetworkCapabilities? = manager.getNetworkCapabilities(network)
            // validated is true only when capabilities exist and include the checked capability. A
            // null network or null capabilities give false.
            validated = capabilities?.let {
                it.hasCapability(16)
            } ?: false
        } catch (e: SecurityException) {
            Logger.get().error(NetworkStates.TAG, "Unable to validate active network", e)
        }

        val metered: Boolean = ConnectivityManagerCompat.isActiveNetworkMetered(manager)

        // With no NetworkInfo this is false, the same as for a roaming network; only a present,
        // non-roaming network gives true.
        val noRoaming: Boolean = networkInfo?.isRoaming?.not() ?: false

        return NetworkState(connected, validated, metered, noRoaming)
    }
}
