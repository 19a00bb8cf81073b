/*
 * Counts how often the mask bottom sheet was shown, kept in SharedPreferences, reading 0 when
 * nothing is saved.
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class MaskBottomSheetPrefs @Inject constructor(
      val prefs: SharedPreferences
) : IntStore {
      override var value: Int
            get() = prefs.getInt("mask_bottom_sheet_show_times", 0)
            set(times) {
                  prefs.edit().putInt("mask_bottom_sheet_show_times", times).apply()
            }

      companion object
}
