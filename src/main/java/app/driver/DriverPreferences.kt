/*
 * Stores one boolean consent flag in the injected preferences DataStore; it reads as false until
 * submitConsent writes true.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Named

class DriverPreferences @Inject constructor(
    @param:Named("DriverPreference")
    private val dataStore: DataStore<Preferences>,
) : LocalPriceNegotiationDataSource {

    override suspend fun isConsentGiven(): Boolean {
        // firstOrNull reads a single current snapshot instead of watching for changes, and a null
        // result also falls back to false.
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(booleanPreferencesKey(PREFERENCE_KEY_PRICE_NEGOTIATION_DIALOG)) ?: false
    }

    override suspend fun submitConsent() {
        // Only ever writes true; nothing in this class clears the flag.
        dataStore.edit { preferences ->
            preferences[booleanPreferencesKey(PREFERENCE_KEY_PRICE_NEGOTIATION_DIALOG)] = true
        }
    }

    companion object {
        private const val PREFERENCE_KEY_PRICE_NEGOTIATION_DIALOG = "PREFERENCE_KEY_PRICE_NEGOTIATION_DIALOG"
    }
}
