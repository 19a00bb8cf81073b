/*
 * Saves and returns one string token in SharedPreferences under a fixed key; getToken yields null
 * until setToken has run.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class NotificationPrefixStore @Inject constructor(
      private val prefs: SharedPreferences
) : SessionTokenStore {
      override fun setToken(token: String) {
            prefs.edit()
                  .putString("PREFIX_NOTIFICATION_LOCAL_STORE_V1", token)
                  .apply()
      }

      override fun getToken(): String? = prefs.getString("PREFIX_NOTIFICATION_LOCAL_STORE_V1", null)

      companion object
}
