/*
 * Exposes connectivity changes as a Flow of NoNetwork values. Each collection registers its own
 * NetworkStateCallback, which sends values into the flow, and unregisters it when the collection
 * ends. Consecutive equal values are dropped, and the registration work runs on the IO dispatcher.
 */
package fxc.dev.app.data.repository

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import app.connect.state.NoNetwork
import app.network.callback.NetworkStateCallback
import cache.DeviceCache

class NetworkRepositoryImpl(
    dispatchers: DeviceCache,
    connectivityManager: ConnectivityManager
) {

    val networkStatus: Flow<NoNetwork> = callbackFlow<NoNetwork> {
        val callback = NetworkStateCallback(this, 5)
        // A network matches if it has internet capability and uses Wi-Fi or cellular; several
        // transport types are ORed together.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        // callbackFlow requires awaitClose. It keeps the producer suspended until cancellation,
        // and the unregister call keeps the callback from outliving the collector.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)
}
