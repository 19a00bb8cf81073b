/*
 * Declares a single call that returns a map of string keys to values.
 */
package app.driver

interface MapProvider {
    fun get(): Map<String, Any>
}
