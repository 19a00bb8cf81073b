/*
 * Keeps one integer counter in SharedPreferences under a single key; reads return 0 when unset,
 * and writes are applied asynchronously through apply().
 */
package app.driver

import android.content.SharedPreferences
import javax.inject.Inject

class SaverDialogPrefs @Inject constructor(val sharedPreferences: SharedPreferences) : CounterStore {
    override fun getCount(): Int = this.sharedPreferences.getInt("saver_dialog_show_times", 0)

    override fun setCount(value: Int) {
        sharedPreferences.edit().putInt("saver_dialog_show_times", value).apply()
    }

    companion object
}
