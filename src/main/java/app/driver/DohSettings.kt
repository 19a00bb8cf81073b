/*
 * Holds the current DoH on/off flag and the parsed DoH configuration. Both are read from the
 * key-value store at construction, and each is refreshed only when the store reports that its own
 * key changed.
 */
package app.driver

import com.garterio.global.driver.remote.dns.data.DnsConfigRawResponse
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

@Singleton
class DohSettings @Inject constructor(
    private val configStore: KeyValueStore,
    private val parser: DnsConfigMapper,
    private val logger: Logger,
) : KeyValueStore.KeySetListener {
    private var dohEnabled: Boolean = false
        private set
    var dohConfig: DohConfig = DohConfig.NoDohConfig
        private set

    init {
        configStore.registerListener(this)
        // A missing value reads as disabled.
        dohEnabled = configStore.getBooleanLegacy("GLOBAL_DRIVER_ENABLE_DOH_FLAG") ?: false
        dohConfig = loadDohConfig()
    }

    val isDohEnabled: Boolean
        get() = dohEnabled

    override fun onKeysChanged(keys: Set<String>) {
        if (keys.contains("GLOBAL_DRIVER_ENABLE_DOH_FLAG")) {
            // On change the flag follows its boolean value, like the initial read.
            dohEnabled = configStore.getBooleanLegacy("GLOBAL_DRIVER_ENABLE_DOH_FLAG") ?: false
        }
        if (keys.contains("GLOBAL_DRIVER_DOH_CONFIG")) {
            dohConfig = loadDohConfig()
        }
    }

    /**
     * A blank stored string yields NoDohConfig. A JSON or mapping failure also yields NoDohConfig,
     * and it is logged rather than thrown, so this always returns a usable DohConfig.
     */
    private fun loadDohConfig(): DohConfig {
        return configStore.getStringValue("GLOBAL_DRIVER_DOH_CONFIG")
            .takeIf { it.isNotBlank() }
            ?.runCatching<String, DohConfig> {
                parser.toDnsStrategy(
                    Json.decodeFromString<DnsConfigRawResponse>(this)
                )
            }
            ?.onFailure { logger.error("DoH Config parse error", it) }
            ?.getOrNull()
            ?: DohConfig.NoDohConfig
    }
}
