/*
 * Stores a show count as an int in SharedPreferences under one fixed key.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class PromotionDialogPrefs @Inject constructor(
    val prefs: SharedPreferences
) : ItemStore {
    /**
     * Returns 0 until a count has been saved.
     */
    override fun getShowTimes() = prefs.getInt(PREF_NAME, 0)

    override fun setShowTimes(times: Int) {
        prefs.edit().putInt(PREF_NAME, times).apply()
    }

    companion object {
        private const val PREF_NAME = "promotion_dialog_show_times"
    }
}
