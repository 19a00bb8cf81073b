package app.driver

import com.ellenia.wp.argus.android.logger.Level

/** Log Config class include enable/disable and set levels */
interface LogConfig {

    /**
     * true if the SDK is enabled, else false; set true to enable the SDK, else disable
     */
    var isEnabled: Boolean

    /**
     * min log level that's available to be printed, [Level]
     */
    var level: Level

    /**
     * the log queue size
     */
    var queueSize: Int

    /**
     * the upload batch size
     */
    var batchSize: Int

    /**
     * the flush interval
     */
    var flushInterval: Int

    /**
     * the global retry count
     */
    var retryCount: Int
}
