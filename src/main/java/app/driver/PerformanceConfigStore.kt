/*
 * Stores performance settings in the "argus.performance" settings store behind the CounterSettings
 * interface: a label string, an upload period, a per-upload item cap and a log expiry. Each getter
 * falls back to a default when its key is absent: 30 seconds for the period, 604800 seconds (seven
 * days) for expiry, and 200 items per upload.
 */
package app.driver

import android.content.Context

/**
 * 性能SDK的配置项，包括性能指标日志上报周期、上传指标数目上限等。
 */
class PerformanceConfigStore(context: Context) :
    SettingsStore(context, "argus.performance"), CounterSettings {
    companion object {
        private const val KEY_PERFORMANCE_UPLOAD_PERIOD_SECONDS = "com.ellenia.wp.argus.android.KEY_PERFORMANCE_UPLOAD_PERIOD_SECONDS"
        // 性能指标单次上传的最大数目。
        private const val KEY_PERFORMANCE_UPLOAD_LENGTH = "com.ellenia.wp.argus.android.KEY_PERFORMANCE_UPLOAD_LENGTH"
        // 性能日志的过期时长，单位秒。
        private const val KEY_PERFORMANCE_LOG_EXPIRE_SECONDS = "com.ellenia.wp.argus.android.KEY_PERFORMANCE_LOG_EXPIRE_SECONDS"
        /**
         * Key for the label string shared by getName and setLabel; getName returns null until
         * setLabel stores a value.
         */
        private const val KEY_PERFORMANCE_CONFIG = "com.ellenia.wp.argus.android.KEY_PERFORMANCE_CONFIG"
    }

    override fun getName(): String? = getString(KEY_PERFORMANCE_CONFIG, null)

    override fun setLabel(label: String?) {
        putString(KEY_PERFORMANCE_CONFIG, label)
    }

    // 性能指标上传的间隔时长，单位：秒。
    override fun getIndex(): Int = getInt(
        KEY_PERFORMANCE_UPLOAD_PERIOD_SECONDS,
        30
    )

    /**
     * Writes the key getIndex reads, so getIndex returns this value afterwards.
     */
    override fun setCount(seconds: Int) {
        putInt(KEY_PERFORMANCE_UPLOAD_PERIOD_SECONDS, seconds)
    }

    // 读取日志过期时长（秒）；写入单次上传的最大数目。
    override fun getSize(): Int = getInt(KEY_PERFORMANCE_LOG_EXPIRE_SECONDS, 604800)

    override fun setSize(value: Int) {
        putInt(KEY_PERFORMANCE_UPLOAD_LENGTH, value)
    }

    // 读取单次上传的最大数目；写入日志过期时长（秒）。
    override fun getPriority(): Int = getInt(KEY_PERFORMANCE_UPLOAD_LENGTH, 200)

    override fun setPriority(value: Int) {
        putInt(KEY_PERFORMANCE_LOG_EXPIRE_SECONDS, value)
    }
}
