/*
 * Stores int and long values by string key in one preferences DataStore file and reads them back,
 * returning 0 for any key that was never written.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import com.garterio.lib_common.utils.GlobalUtils
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.firstOrNull

class UiToggleStore @Inject constructor() {
    companion object {
        /**
         * The DataStore is held in the companion, so every injected instance shares one store for
         * the file, since DataStore allows only one active instance per file in a process.
         */
        private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = { GlobalUtils.getContext().preferencesDataStoreFile("ui_toggle_storage") }
        )
    }

    /**
     * Reads the first emitted snapshot. A missing key or an empty flow both give 0, so a stored 0
     * cannot be told apart from no value.
     */
    suspend fun getInt(key: String): Int =
        dataStore.data.firstOrNull()?.get(intPreferencesKey(key)) ?: 0

    suspend fun putInt(key: String, value: Int) {
        // edit applies the change as one transaction and returns once it is written.
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun getLong(key: String): Long =
        dataStore.data.firstOrNull()?.get(longPreferencesKey(key)) ?: 0L

    suspend fun putLong(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }
}
