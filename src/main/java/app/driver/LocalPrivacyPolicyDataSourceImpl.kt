package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.firstOrNull

class LocalPrivacyPolicyDataSourceImpl @Inject constructor(
    @Named(
        "PrivacyPolicyAcknowledgementDataStore"
    ) private val dataStore: DataStore<Preferences>
) : PopFailedLocalSource {
    private val showRecordKey = booleanPreferencesKey("privacy_policy_show_record")

    override suspend fun setPrivacyPolicyRead(hasRead : Boolean) {
        dataStore.edit { preferences ->
            preferences[showRecordKey] = hasRead
        }
    }

    /**
     * Reads only the first emission of the store, so a later write is seen on the next call.
     */
    override suspend fun isPrivacyPolicyRead(): Boolean {
        val preferences = dataStore.data.firstOrNull()
        // A missing key or an empty data flow both count as not read, since only an explicit true
        // passes.
        return preferences?.get(showRecordKey) == true
    }
}
