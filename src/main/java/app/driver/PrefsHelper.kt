package app.driver

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's default preferences file, the one the framework names "<package>_preferences".
 */
object PrefsHelper {
    fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(
            context.packageName + "_preferences",
            Context.MODE_PRIVATE
        )

    /** The same file under the name the settings screen calls it by (SettingListFragmentViewModel). */
    fun getPreferences(context: Context): SharedPreferences = prefs(context)
}
