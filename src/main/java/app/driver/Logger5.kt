package app.driver

/**
 * Logging interface with overloads for plain text, two strings, and a Throwable with an optional
 * message.
 */
interface Logger5 {
    fun debug(t: String)
    fun info(t: String)
    fun error(t: String)
    fun wtf(t: String)
    fun debug(x: String, y: String)
    fun info(x: String, y: String)
    fun error(x: String, y: String)
    fun warn(x: String, y: String)
    fun debug(x: String, err: Throwable)
    fun error(msg: String, throwable: Throwable)
    fun warn(x: String, err: Throwable, m: String)
    fun warn(err: Throwable)
    fun warn(err: Throwable, m: String)
}
