package app.driver

/**
 * Logging interface with overloads for plain text, two strings, and a Throwable with an optional
 * message.
 */
interface DriverLogger {
    fun debug(message: String?)
    fun info(message: String?)
    fun error(message: String?)
    fun wtf(message: String?)
    fun debug(tag: String, message: String?)
    fun info(tag: String, message: String?)
    fun error(tag: String, message: String?)
    fun warn(tag: String, message: String?)
    fun debug(tag: String, throwable: Throwable?)
    fun error(tag: String, throwable: Throwable?)
    fun error(throwable: Throwable)
    fun error(throwable: Throwable, message: String)
    fun warn(tag: String, throwable: Throwable?, message: String?)

    /** A tagged error with its throwable; without one, only the tagged message is logged. */
    fun error(tag: String, throwable: Throwable?, message: String?) {
        if (throwable != null) error(throwable, "$tag: $message") else error(tag, message)
    }
    fun warn(throwable: Throwable?)
    fun warn(throwable: Throwable?, message: String?)

    /** A plain warning line, as warn with no throwable. */
    fun warn(message: String?) = warn(null as Throwable?, message)

    /** A plain tagged log line, at debug level. */
    fun log(tag: String, message: String) = debug(tag, message)

    /** A plain log line, at debug level. */
    fun log(message: String) = debug(message)

    fun logInfo(message: String) = info(message)

    /** A failure message without a throwable (H5 tracking, map navigation), at error level. */
    fun logMessage(message: String?) = error(message)

    /** A caught failure with no message of its own (map navigation), at error level. */
    fun logThrowable(throwable: Throwable) = error(throwable)

    fun logError(throwable: Throwable) = error(throwable)

    fun logError(throwable: Throwable, message: String) = error(throwable, message)

    /** The short form the web view models call (GenesysWebViewModel), as error(throwable, message). */
    fun e(throwable: Throwable, message: String) = error(throwable, message)

    /** The same short form with a message alone (PooledBundleOrderCancelPushHandler), as error(message). */
    fun e(message: String?) = error(message)

    fun logError(message: String, throwable: Throwable) = error(throwable, message)

    fun logError(tag: String, throwable: Throwable, message: String) = error(throwable, "$tag: $message")

    fun logException(throwable: Throwable, message: String) = error(throwable, message)

    /** An exception worth reporting that did not stop the caller. */
    fun reportException(tag: String, throwable: Throwable) = error(tag, throwable)

    /** An error reported with its throwable alone, as error(throwable). */
    fun reportError(throwable: Throwable) = error(throwable)
}
