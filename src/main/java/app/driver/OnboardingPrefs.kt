/*
 * Keeps one boolean in the injected DataStore: isOnline reports it, false while unset, and
 * setOnline sets it to true.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Named

class OnboardingPrefs @Inject constructor(
    @param:Named("SameDayOnboardingDataStore")
    private val dataStore: DataStore<Preferences>
) : AuthService {

    /**
     * Both methods use this one key, so they read and write the same flag.
     */
    private val hasShownKey = booleanPreferencesKey("has_shown_onboarding")

    override suspend fun isOnline(): Boolean {
        val prefs = dataStore.data.firstOrNull()
        return prefs?.get(hasShownKey) ?: false
    }

    override suspend fun setOnline() {
        dataStore.edit { prefs ->
            prefs[hasShownKey] = true
        }
    }
}
