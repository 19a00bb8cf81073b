/*
 * Stores and reads boolean flags under caller-chosen keys in an injected SharedPreferences, and
 * writes asynchronously through apply.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class SharedPreferencesBooleanStore @Inject constructor(
    private val preferences: SharedPreferences,
) : BooleanPreferenceStore {

    override fun putFlag(
        key: String,
        value: Boolean,
    ) {
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getFlag(key: String): Boolean {
        // A key that was never written reads as false.
        return preferences.getBoolean(key, false)
    }

    companion object
}
