/*
 * Severity levels whose value is passed to native code as a log level.
 */
package com.garterio.thread_hook

object ThreadHookHelper {

    enum class LogSeverity(var value: Int) {
        VERBOSE(0),
        DEBUG(1),
        INFO(2),
        WARNING(3),
        ERROR(4),
        FATAL_WITHOUT_ABORT(5),
        FATAL(6)
    }

}
