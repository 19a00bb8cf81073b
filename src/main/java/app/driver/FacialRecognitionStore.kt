/*
 * Stores longs in SharedPreferences under a fixed prefix joined to the caller's key; a key never
 * written reads as 0, and writes apply asynchronously.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class FacialRecognitionStore @Inject constructor(
    private val prefs: SharedPreferences
) : LongPreferenceStore {
    override fun getLong(key: String): Long {
        return prefs.getLong("facial_recognition_expire_time" + key, 0)
    }

    override fun putLong(key: String, value: Long) {
        prefs.edit().putLong("facial_recognition_expire_time$key", value).apply()
    }
}
