/*
 * Tracks whether the device has an internet-capable network and exposes this as a StateFlow of
 * Boolean. The value starts from a one-off synchronous check. After that, a system network
 * callback sets true on onAvailable and false on onLost. A coroutine watches the flow's subscriber
 * count: it registers the callback when a first collector appears and unregisters it when none
 * remain, so pushed updates only arrive while something is collecting.
 */
package app.driver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@Singleton
class NetworkStatusMonitor @Inject constructor(
    context: Context,
    @Named("GlobalScope")
    private val scope: CoroutineScope,
    contextProvider: CoroutineContextProvider,
    private val logger: Logger
) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkRequest = NetworkRequest.Builder().build()
    /**
     * Seeded with the current state, so a collector sees a real value rather than the false
     * placeholder.
     */
    private val mutableConnected = MutableStateFlow(false).apply {
        value = isNetworkAvailable
    }
    val connectedFlow: StateFlow<Boolean> = mutableConnected.asStateFlow()

    init {
        // The system callback is registered only while the flow has subscribers
        scope.launch(contextProvider.getIoContext()) {
            // Keeps register and unregister paired, so the callback is never registered twice or
            // unregistered while not registered.
            var registered = false
            mutableConnected.subscriptionCount.collect { count ->
                logger.debug("NetworkStatusUtil count: $count")
                when {
                    !registered && count == 1 -> {
                        registered = true
                        registerCallback()
                    }
                    registered && count == 0 -> {
                        registered = false
                        unregisterCallback()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun registerCallback() = connectivityManager.registerNetworkCallback(
        networkRequest,
        networkCallback
    )

    private fun unregisterCallback() = connectivityManager.unregisterNetworkCallback(
        networkCallback
    )

    /**
     * Computed on demand from the active network, not read from the flow. It returns false when
     * there is no active network or no capabilities, or when the capability query throws
     * SecurityException.
     */
    val isNetworkAvailable: Boolean
        get() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork ?: return false
                return try {
                    val capabilities = connectivityManager.getNetworkCapabilities(network)
                        ?: return false
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                } catch (e: SecurityException) {
                    logger.error("NetworkStatusUtil", "isNetworkAvailable: $e")
                    false
                }
            } else {
                // Before API 23 activeNetwork does not exist, so the older NetworkInfo
                // availability flag is used instead.
                @Suppress("DEPRECATION")
                return connectivityManager.activeNetworkInfo?.isAvailable ?: false
            }
        }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            mutableConnected.value = true
        }

        // The network argument is not checked, so losing any matching network sets the flag to
        // false.
        override fun onLost(network: Network) {
            mutableConnected.value = false
        }
    }
}
