/*
 * Backs a key-value store with Firebase Remote Config. The instance is created on first access,
 * fetches with a 15-minute minimum interval, and listens for realtime updates. Registered
 * listeners are told which keys changed after activation.
 */
package app.driver

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemoteConfigManager @Inject constructor(private val logger: DriverLogger) : KeyValueStore {

    /**
     * If FirebaseApp is not initialized, getInstance throws. The failure is logged and null is
     * cached, and because lazy never re-runs, every later read uses the defaults.
     */
    private val configLazy = lazy {
        runCatching {
            FirebaseRemoteConfig.getInstance().also { config ->
                val settings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(TimeUnit.MINUTES.toSeconds(15))
                    .build()
                // Fetching waits for the settings to apply, so the first fetch already respects
                // the interval.
                config.setConfigSettingsAsync(settings).addOnCompleteListener { config.fetchAndActivate() }

                config.addOnConfigUpdateListener(object : ConfigUpdateListener {
                    override fun onUpdate(configUpdate: ConfigUpdate) {
                        // Updates are activated only when at least one changed key has the
                        // GLOBAL_DRIVER_ prefix. Other updates stay fetched but inactive.
                        if (configUpdate.updatedKeys.any { it.startsWith("GLOBAL_DRIVER_") }) {
                            config.activate().addOnCompleteListener {
                                // Listeners get the full updated key set, including keys without
                                // the prefix.
                                updateListeners.forEach { it.onKeysChanged(configUpdate.updatedKeys) }
                            }
                        }
                    }
                    override fun onError(error: FirebaseRemoteConfigException) {
                        logger.wtf("Firebase Remote Config update error ${error.code}")
                    }
                })
            }
        }.onFailure {
            logger.warn(it, "FirebaseApp not init yet")
        }.getOrNull()
    }

    /**
     * The lazy block reads this set only on first access, which happens after construction, so the
     * declaration order is safe.
     */
    private val updateListeners = CopyOnWriteArraySet<KeyValueStore.KeySetListener>()
    private val config: FirebaseRemoteConfig? by configLazy

    /**
     * These getters fall back to false, "" or 0 when the config is absent, while the legacy
     * getters return null instead.
     */
    override fun contains(key: String): Boolean = config?.getBoolean(key) ?: false
    override fun getStringValue(key: String): String = config?.getString(key) ?: ""
    override fun getLong(key: String): Long = config?.getLong(key) ?: 0L
    override fun getBooleanLegacy(key: String): Boolean? = config?.getBoolean(key)
    override fun getTextLegacy(key: String): String? = config?.getString(key)
    override fun getLongLegacy(key: String): Long? = config?.getLong(key)
    override fun registerListener(listener: KeyValueStore.KeySetListener) { updateListeners.add(listener) }
}
