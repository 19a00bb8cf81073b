/*
 * Supplies the network timeout in seconds, read from a key-value store, and falls back to 15 when
 * the store returns null.
 */
package app.driver

import javax.inject.Inject

class NetworkTimeoutConfig @Inject constructor(
    private val remoteConfig: KeyValueStore,
) {
    companion object {
        internal const val KEY_NETWORK_TIMEOUT_SEC = "GLOBAL_DRIVER_NETWORK_TIMEOUT"
        internal const val DEFAULT_TIMEOUT_SEC = 15L
    }

    fun getTimeoutSeconds(): Long = remoteConfig.getLongLegacy(KEY_NETWORK_TIMEOUT_SEC)
        ?: DEFAULT_TIMEOUT_SEC
}
