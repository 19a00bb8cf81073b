/*
 * Declares two calls, one taking two strings and one taking a single string.
 */
package app.driver

interface UserPropertySink {
    fun setUserProperty2(x: String, y: String)
    fun setUserProperty3(k: String)
}
