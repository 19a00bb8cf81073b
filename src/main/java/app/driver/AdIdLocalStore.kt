/*
 * Keeps one token string in SharedPreferences under a fixed key, and each save replaces the
 * previous value.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class AdIdLocalStore @Inject constructor(
    private val prefs: SharedPreferences
) : TokenStore {
    override fun setDriverToken(token: String) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        prefs.edit().putString(PREF_AD_IDS, token).apply()
    }

    override fun getDriverToken(): String {
        // Returns an empty string, never null, when no token has been saved.
        return prefs.getString(PREF_AD_IDS, "") ?: ""
    }

    companion object {
        private const val PREF_AD_IDS = "READ_AD_IDS_LOCAL_STORE"
    }
}
