/*
 * Forwards ConnectivityManager events to one of several owners, with type choosing the owner's
 * kind and uri holding it. Type 0 refreshes a Holder's stored NetworkInfo and Wi-Fi BSSID and
 * re-announces or removes standby devices through a TypedDelegate; type 5 sends NoNetwork states
 * into a channel; type 6 recomputes a NetworkStateTracker's state; types 1 to 4 hand a true or
 * false, or the new capabilities, to their owners. In onLost the fallback branch is the tracker
 * path, while the other overrides fall back to the base class.
 */
package app.network.callback

import android.content.ContextWrapper
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import app.connect.state.NoNetwork
import app.delegate.TypedDelegate
import app.discovery.DeferredAction
import com.bumptech.glide.util.Util
import app.holder.TaggedHolder
import androidx.work.Logger
import app.monitor.Holder
import work.constraints.tracker.NetworkStateTracker
import work.constraints.tracker.NetworkStates
import com.google.android.gms.internal.ads.Zs
import com.google.android.gms.internal.ads.be
import com.google.android.gms.internal.ads.x4_2
import com.samsung.multiscreen.b_2
import kotlinx.coroutines.channels.SendChannel

// One network callback class serving several owners; type selects which owner uri is
class NetworkStateCallback(target: Any?, typeNumber: Int) : ConnectivityManager.NetworkCallback() {

    val type = typeNumber

    /**
     * Its class depends on type: Holder for 0, SendChannel for 5, NetworkStateTracker for 6; a
     * wrong pairing fails at the cast.
     */
    val uri = target

    override fun onAvailable(network: Network) {
        when (type) {
            0 -> {
                super.onAvailable(network)
                val holder = uri as Holder
                val state = holder.state as TaggedHolder
                // The active NetworkInfo is re-read from the ConnectivityManager held in third, so
                // the connected check below sees the current network.
                state.second = (state.third as ConnectivityManager).activeNetworkInfo
                val current = holder.state as TaggedHolder
                val info = current.second as NetworkInfo?
                if (info != null && info.isConnected) {
                    // first holds the BSSID of the Wi-Fi access point when connected and an empty
                    // string otherwise.
                    current.first = ((((holder.context) as ContextWrapper)
                        .applicationContext
                        .getSystemService("wifi")) as WifiManager)
                        .connectionInfo
                        .bssid
                    // Standby devices are re-reported only when the nested holder's fifth flag is
                    // true; with three standby devices the delegate gets three onServiceAdded
                    // calls.
                    if ((current.fifth as TaggedHolder).fifth as Boolean) {
                        var i = 0
                        val devices = TaggedHolder.listStandbyDevices(current.fifth as TaggedHolder)
                        while (i < devices.size) {
                            ((current.fifth as TaggedHolder).fourth as TypedDelegate)
                                .onServiceAdded(devices[i] as b_2)
                            ++i
                        }
                    }
                } else {
                    current.first = ""
                }
            }

            1 -> {
                // The true flag marks availability (onLost passes false), and posting moves the
                // handling from the callback thread onto the main thread.
                val action = DeferredAction(1, this, true)
                Util.postOnUiThread(action)
            }

            3 -> {
                (uri as be)
                    .o
                    .set(true)
            }
            4 -> {
                Zs.b((uri as Zs),
                    true)
            }
            // trySend never suspends and its result is ignored, so a state the channel refuses is
            // dropped.
            5 -> {
                (uri as SendChannel<NoNetwork>)
                    .trySend(NoNetwork.CONNECTED)
            }
            else -> {
                super.onAvailable(network)
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        when (type) {
            2 -> {
                // Locking on the x4_2 class object, as onLost does when clearing c, keeps the two
                // writes from interleaving.
                synchronized(x4_2::class.java) {
                    (uri as x4_2).c = capabilities
                }
            }

            6 -> {
                Logger.get().debug(NetworkStates.TAG, "Network capabilities changed: $capabilities")
                val states = (uri as NetworkStateTracker)
                // The state is recomputed from the manager rather than taken from the capabilities
                // argument.
                states.update(NetworkStates.getActiveNetworkState(states.manager))
            }

            else -> {
                super.onCapabilitiesChanged(network, capabilities)
            }
        }

    }

    override fun onLost(network: Network) {
        when (type) {
            0 -> {
                super.onLost(network)
                val holder = uri as Holder
                var i = 0
                // Unlike onAvailable, every standby device is removed without checking the fifth
                // flag, and the BSSID is cleared afterwards.
                val devices = TaggedHolder.listStandbyDevices(
                    (holder.state as TaggedHolder).fifth as TaggedHolder
                )
                while (i < devices.size) {
                    (((holder.state as TaggedHolder).fifth as TaggedHolder)
                        .fourth as TypedDelegate)
                        .onServiceRemoved(devices[i] as b_2)
                    ++i
                }

                (holder.state as TaggedHolder).first = ""
            }

            1 -> {
                val action = DeferredAction(1, this, false)
                Util.postOnUiThread(action)
            }
            2 -> {
                synchronized((x4_2::class.java)) {
                    (uri as x4_2)
                        .c = null
                }
            }

            3 -> {
                (uri as be)
                    .o
                    .set(false)
            }
            4 -> {
                Zs.b((uri as Zs),
                    false)
            }

            5 -> {
                (uri as SendChannel<NoNetwork>)
                    .trySend(NoNetwork.DISCONNECTED)
            }

            else -> {
                // Types 0 to 5 are handled above, so this branch is the type-6 path and expects
                // uri to be a NetworkStateTracker.
                Logger.get().debug(NetworkStates.TAG, "Network connection lost")
                val states = (uri as NetworkStateTracker)
                states.update(NetworkStates.getActiveNetworkState(states.manager))
            }
        }

    }

    override fun onUnavailable() {
        when (type) {
            // A request that found no network is reported as DISCONNECTED, as in onLost.
            5 -> {
                run {
                    (uri as SendChannel<NoNetwork>)
                        .trySend(NoNetwork.DISCONNECTED)
                }
            }
            else -> {
                super.onUnavailable()
            }
        }
    }
}
