/*
 * Tracks the device's current networks and exposes them as a state flow of per-network link
 * details. One ConnectivityManager callback, registered on the IO context, fills a map keyed by
 * each network's string form, and every change republishes the map's values as a new list.
 * Registration follows the flow's subscriber count, and unregistering drops all cached entries, so
 * collectors only see data gathered while someone is listening.
 */
package app.driver

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class NetworkStateMonitor @Inject constructor(
    context: Context,
    @Named("GlobalScope") private val scope: CoroutineScope,
    contextProvider: CoroutineContextProvider,
) : AvailableNetworkSource {

    private val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Keyed by Network.toString() so link changes and losses address the same entry; a concurrent
     * map because the callback and the unsubscribe coroutine both modify it.
     */
    private val networkInfos = ConcurrentHashMap<String, AvailableNetwork>()
    private val networksState = MutableStateFlow<List<AvailableNetwork>>(emptyList())
    val networks: StateFlow<List<AvailableNetwork>> = networksState.asStateFlow()

    /**
     * compareAndSet flips this only on the matching transition, so the callback is never
     * registered or unregistered twice in a row.
     */
    private val callbackRegistered = AtomicBoolean(false)

    override fun getAvailableNetworks(): Flow<List<AvailableNetwork>> = networks

    private val networkCallback = NetworkChangeCallback()

    init {
        // The network callback is registered only while the state flow has subscribers.
        scope.launch(contextProvider.ioContext) {
            // Counts 0, 1, 2 register once at 1; at 2 the compareAndSet fails and nothing happens,
            // and only a later 0 unregisters.
            networksState.subscriptionCount.collectLatest { count ->
                if (count > 0 && callbackRegistered.compareAndSet(false, true)) {
                    connectivityManager.registerNetworkCallback(
                        NetworkRequest.Builder()
                            .build(),
                        networkCallback
                    )
                } else if (count < 1 && callbackRegistered.compareAndSet(true, false)) {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                    // Current networks are reported again when the callback is next registered.
                    networkInfos.clear()
                    networksState.value = emptyList()
                }
            }
        }
    }

    inner class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {
        override fun onLinkPropertiesChanged(
            network: Network,
            properties: LinkProperties
        ) {
            // Each link-properties update replaces the whole entry for that network.
            networkInfos[network.toString()] = AvailableNetwork(
                interfaceName = properties.interfaceName ?: "",
                linkAddresses = properties.linkAddresses.mapNotNull { it.address.hostAddress },
                linkSupportIPv6 = properties.dnsServers.any { it.toString().contains(":") },
                localDnsAddresses = properties.dnsServers.mapNotNull { it.hostAddress }
            )
            // Publishes a fresh snapshot list whose order follows the map's iteration.
            networksState.value = networkInfos.values.toList()
        }

        /**
         * Removing an unknown network changes nothing but still republishes the current list.
         */
        override fun onLost(network: Network) {
            networkInfos.remove(network.toString())
            networksState.value = networkInfos.values.toList()
        }
    }
}
