/*
 * Persists one boolean flag in a named Preferences DataStore: isOnline reads the current snapshot,
 * and goOnline can only set the flag to true, never back to false.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.firstOrNull

class TollFeeReminderRepository @Inject constructor(
    @Named("DriverPreference")
    private val dataStore: DataStore<Preferences>,
) : DriverStatusApi {

    private companion object {
        private const val DriverStatus = "PREFERENCE_KEY_TOLL_FEE_REMINDER"
    }

    override suspend fun isOnline(): Boolean {
        return dataStore
            .data
            .firstOrNull()
            ?.get(booleanPreferencesKey(DriverStatus)) ?: false
    }

    override suspend fun goOnline() {
        dataStore.edit {
            it[booleanPreferencesKey(DriverStatus)] = true
        }
    }
}
