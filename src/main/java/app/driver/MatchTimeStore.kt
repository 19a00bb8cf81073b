/*
 * Keeps longs in SharedPreferences under a fixed prefix plus the caller's key; a missing entry
 * reads as 0, and writes apply asynchronously.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class MatchTimeStore @Inject constructor(private val prefs: SharedPreferences) : LongKeyValueStore {
    override fun getLong(key: String): Long {
        return prefs.getLong("latest_match_time" + key, 0)
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong("latest_match_time" + key, value).apply()
    }
}
