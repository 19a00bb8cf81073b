/*
 * Persists one boolean under the key location_violation_tooltip in a named Preferences DataStore;
 * isOnDuty reads it and setOnDuty writes whatever value it is given.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull

@Singleton
class ViolationTooltipRepository @Inject constructor(
    @Named("ViolationTooltipDataStore")
    private val dataStore: DataStore<Preferences>
) : DutyApi {

    /**
     * Built once so that the read and the write always use the same key.
     */
    private val shownKey = booleanPreferencesKey("location_violation_tooltip")

    override suspend fun isOnDuty(): Boolean {
        // Gives false when the flow is empty or the key was never written.
        return dataStore.data.firstOrNull()?.get(shownKey) ?: false
    }

    override suspend fun setOnDuty(shown: Boolean) {
        dataStore.edit { prefs ->
            prefs[shownKey] = shown
        }
    }
}
