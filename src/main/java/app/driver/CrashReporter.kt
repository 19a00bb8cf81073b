/*
 * Declares calls for reporting a throwable, an error or a message, optionally tagged.
 */
package app.driver

interface CrashReporter {
    fun recordException(t: Throwable)
    fun recordError(message: String)
    fun recordMessage(message: String)
    fun recordMessage(tag: String, message: String)
}
