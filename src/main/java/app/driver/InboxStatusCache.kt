/*
 * Keeps per-notification read flags in a SharedPreferences file named for the current driver and
 * exposes them through the generic Cache interface by casting keys to String and values to
 * Boolean. A flag of true means unread, and a key that was never written also reads as true. Two
 * UnreadCountLiveData counters watch the same preferences and recount their matching true flags
 * whenever any entry changes while they have observers.
 */
package app.driver

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.LiveData
import com.garterio.lib_common.integration.cache.Cache
import javax.inject.Inject

class InboxStatusCache @Inject constructor(
    context: Context,
    accountService: DriverAccountService

) : Cache<Any, Any> {

    private val driverFid: String = accountService.getAccountInfo()?.driverFid ?: ""

    private val preferences: SharedPreferences = openPreferences(context, driverFid)

    @JvmField
    val newsCounter: UnreadCountLiveData = UnreadCountLiveData("NEWS_ID__${DeviceInfoHelper.getIdentifier()}", preferences)

    val notificationsCounter: UnreadCountLiveData = UnreadCountLiveData("NOTIFICATIONS_ID_", preferences)

    override fun containsKey(key: Any) = containsFlag(key as String)

    override fun get(key: Any): Any = readFlag(key as String)

    override fun put(key: Any, value: Any): Any = writeFlag(key as String, value as Boolean)

    override fun remove(key: Any): Any = removeFlag(key as String)

    override fun size(): Int = preferences.all.size

    fun readFlag(key: String) = preferences.getBoolean(key, true)

    /**
     * Writes only while the stored flag is true, and an absent key counts as true, so a flag once
     * set false is never changed here; returns the value from before the call.
     */
    fun writeFlag(key: String, value: Boolean): Boolean {
        val wasOn = readFlag(key)
        if (wasOn) {
            preferences.edit {
                putBoolean(key, value)
            }
        }
        return wasOn
    }

    /**
     * Returns the flag as it was before removal, which is true when the key was absent.
     */
    fun removeFlag(key: String): Boolean {
        val remove = readFlag(key)
        preferences.edit {
            remove(key)
        }
        return remove
    }

    fun containsFlag(key: String) : Boolean{
        return preferences.contains(key)
    }
    override fun keySet() = preferences.all.keys

    override fun clear() = preferences.edit { clear() }

    override fun getMaxSize(): Int = Int.MAX_VALUE

    class UnreadCountLiveData(
        private val keyPrefix: String,
        private val preferences: SharedPreferences
    ) : LiveData<Int>() {

        /**
         * A change to any key, even an unrelated one, triggers a full recount.
         */
        private val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ ->
            value = countUnread()
        }

        override fun onActive() {
            super.onActive()
            // Recounts on activation because changes made while inactive were not observed.
            value = countUnread()
            preferences.registerOnSharedPreferenceChangeListener(listener)
        }

        override fun onInactive() {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
            super.onInactive()
        }

        private fun countUnread(): Int {
            // Counts true values whose key contains the prefix anywhere; e.g.
            // NOTIFICATIONS_ID_1=true and NOTIFICATIONS_ID_2=false give 1.
            return preferences.all.filter { it.key.contains(keyPrefix) }.values.map { it as Boolean }.count { it }
        }
    }

    companion object {
        @JvmStatic
        fun openPreferences(context: Context, driverFid: String): SharedPreferences {
            val name = String.format("INBOX_STATUS_PREF_%s", driverFid)
            return context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }

}
