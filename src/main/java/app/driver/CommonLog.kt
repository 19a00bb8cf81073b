@file:JvmName("CommonLog")

package app.driver

/**
 * Must be set through initLogger before any logging call, or access throws.
 */
lateinit var logger: DriverLogger

fun initLogger(value: DriverLogger) {
    logger = value
}

/** The logger set through initLogger, for Kotlin callers that ask CommonLog for its instance. */
object CommonLogAccess {
    @JvmStatic
    fun getInstance(): DriverLogger = logger
}
