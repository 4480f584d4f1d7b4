package work.constraints.tracker

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import compat.ConnectivityCompat
import connectivity.ActiveNetworkCompat
import connectivity.NetworkCapabilitiesCompat
import network.NetworkState
import work.Logger

object NetworkStates {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("NetworkStateTracker")

    @JvmStatic
    fun getActiveNetworkState(manager: ConnectivityManager): NetworkState {
        val networkInfo: NetworkInfo? = manager.activeNetworkInfo
        // False when there is no active network info.
        val connected: Boolean = networkInfo?.isConnected == true

        var validated = false
        try {
            // A SecurityException here only leaves validated false. Metered and roaming are still
            // read below.
            val network: Network? = ActiveNetworkCompat.getActiveNetwork(manager)
            val capabilities: NetworkCapabilities? = NetworkCapabilitiesCompat.getNetworkCapabilities(manager, network)
            validated = capabilities?.let {
                // Capability check whose result becomes the validated flag.
                NetworkCapabilitiesCompat.hasCapability(it, 16)
            } ?: false
        } catch (e: SecurityException) {
            Logger.get().error(NetworkStates.TAG, "Unable to validate active network", e)
        }

        val metered: Boolean = ConnectivityCompat.isActiveNetworkMetered(manager)

        // False when networkInfo is null, so an unknown network counts as possibly roaming.
        val noRoaming: Boolean = networkInfo?.isRoaming?.not() ?: false

        return NetworkState(connected, validated, metered, noRoaming)
    }
}
