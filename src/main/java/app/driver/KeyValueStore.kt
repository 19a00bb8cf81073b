/*
 * Declares reads from a string-keyed store: non-null getters, deprecated nullable getters, a key
 * check, and listeners told the set of changed keys.
 */
package app.driver

interface KeyValueStore {

    fun getStringValue(key: String): String
    fun contains(key: String): Boolean

    interface KeySetListener {
        fun onKeysChanged(keys: Set<String>)
    }

    @Deprecated("")
    fun getTextLegacy(key: String): String?

    @Deprecated("")
    fun getBooleanLegacy(key: String): Boolean?

    fun getLong(key: String): Long

    @Deprecated("")
    fun getLongLegacy(key: String): Long?

    fun registerListener(listener: KeySetListener)

    companion object {}
}
