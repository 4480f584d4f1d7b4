/*
 * Forwards ConnectivityManager network callbacks as ConnectivityObserver.Status values into a
 * callbackFlow's producer scope.
 */
package fxc.dev.common.utils.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

class ConnectivityCallback(private val scope: ProducerScope<ConnectivityObserver.Status>) : ConnectivityManager.NetworkCallback(){

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // Sending happens in a launched coroutine because this callback is not a suspend function
        // and send may suspend when the channel buffer is full.
        scope.launch { scope.send(ConnectivityObserver.Status.Available) }
    }

    /**
     * maxMsToLive is not forwarded; only the status reaches the flow.
     */
    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        scope.launch { scope.send(ConnectivityObserver.Status.Losing) }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        scope.launch { scope.send(ConnectivityObserver.Status.Lost) }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        scope.launch { scope.send(ConnectivityObserver.Status.Unavailable) }
    }
}
