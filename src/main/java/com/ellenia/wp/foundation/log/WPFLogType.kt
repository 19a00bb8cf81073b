package com.ellenia.wp.foundation.log

/**
 * Where a foundation log line goes besides logcat: uploaded (ONLINE), kept on disk (OFFLINE), or
 * nowhere (NONE).
 */
enum class WPFLogType {
    NONE,
    ONLINE,
    OFFLINE,
}
