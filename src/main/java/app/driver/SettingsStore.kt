/*
 * Base class that offers typed string, int and boolean get and put over a StorageFacade obtained
 * from FoundationSdk.getLogger with the namespace. The storage is fetched on first use and then
 * reused. If it is null, puts do nothing and gets return the caller's default.
 */
package app.driver

import android.content.Context

abstract class SettingsStore(
    private val context: Context,
    private val namespace: String
) {
    private val lazyStore = lazy { FoundationSdk.getLogger(namespace, true) }

    private fun getRetryCount(): StorageFacade? = lazyStore.value

    fun putString(key: String, value: String?) {
        getRetryCount()?.put(String::class.java, key, value)
    }

    /**
     * A store without its storage gives the default back.
     */
    fun getString(key: String, default: String?): String? =
        getRetryCount()?.get(String::class.java, key, default)

    fun putInt(key: String, value: Int) {
        getRetryCount()?.put(Int::class.java, key, value)
    }

    /**
     * A null result from the storage also falls back to the default.
     */
    fun getInt(key: String, default: Int): Int =
        getRetryCount()?.get(Int::class.java, key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        getRetryCount()?.put(Boolean::class.java, key, value)
    }

    fun getBoolean(key: String, default: Boolean): Boolean =
        getRetryCount()?.get(Boolean::class.java, key, default) ?: default
}
