package app.driver

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class AiCorePreferenceStore(context: Context) {
    /**
     * The file is private to the app, and every key written here goes into this single store.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences("AiCorePreferences", Context.MODE_PRIVATE)

    fun saveValue(key: String, value: Int) {
        // The edit is applied asynchronously, so a read made right after saving may not see the
        // new value yet.
        preferences.edit {
            putInt(key, value)
        }
    }
}
