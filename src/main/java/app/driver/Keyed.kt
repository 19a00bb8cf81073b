package app.driver

/**
 * Anything that can supply a string key for itself.
 */
interface Keyed {
    fun key(): String
}
