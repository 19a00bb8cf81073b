package com.ellenia.wp.foundation.log

/**
 * Log level of the foundation library; value is the android.util.Log priority, which is also how
 * Argus's Level is numbered.
 */
enum class WPFLogLevel(val value: Int) {
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
}
