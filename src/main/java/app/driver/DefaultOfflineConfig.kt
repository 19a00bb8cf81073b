/*
 * Persists one integer in the settings store and exposes it as the version property.
 */
package app.driver

import android.content.Context

/**
 * 默认 [ConfigSource] 实现，基于 [SettingsStore]。
 */
class DefaultOfflineConfig(context: Context) :
    SettingsStore(context, "argus.offline"),
    ConfigSource {
    /**
     * Reads pass 604800 to getInt as the default for when the key is unset.
     */
    override var version: Int
        get() = getInt("com.ellenia.wp.argus.android.KEY_OFFLINE_LOG_EXPIRE_SECONDS", 604800)
        set(value) = putInt("com.ellenia.wp.argus.android.KEY_OFFLINE_LOG_EXPIRE_SECONDS", value)
}
