@file:JvmName("CommonLog")

package app.driver

/**
 * Must be set through initLogger before any logging call, or access throws.
 */
lateinit var logger: Logger5

fun initLogger(value: Logger5) {
    logger = value
}
