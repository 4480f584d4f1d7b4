/*
 * Exposes device connectivity as a flow: each collection registers a ConnectivityCallback for
 * internet-capable Wi-Fi, cellular or Ethernet networks, emits its status events, and unregisters
 * when collection stops. Repeated equal statuses are dropped.
 */
package fxc.dev.common.utils.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class NetworkObserver(context: Context) {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun observe(): Flow<ConnectivityObserver.Status> = callbackFlow {
        val callback = ConnectivityCallback(this)

        // Transport types are alternatives, so any of the three matches; internet capability is
        // required.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_ETHERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)

        // Without an active network no callback fires, so report the loss right away
        connectivityManager.activeNetwork?.run {

        } ?: launch { send(ConnectivityObserver.Status.Lost) }

        // Suspends until collection ends, then unregisters so no callback sends to the closed
        // channel.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

}
