/*
 * Stores a single string under one key in the app's default SharedPreferences; getName returns an
 * empty string, not null, when nothing was saved, and setName writes asynchronously through apply.
 */
package app.driver

import android.content.Context
import android.preference.PreferenceManager
import javax.inject.Inject

internal class SignaturePreferences @Inject constructor(
    private val context: Context
) : NameStore {

    override fun getName(): String? {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getString(KEY_IM_SIG, "")
    }

    override fun setName(signature: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(KEY_IM_SIG, signature)
            .apply()
    }

    companion object {
        private const val KEY_IM_SIG = "im_sig"
    }
}
