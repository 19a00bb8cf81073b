/*
 * Stores one boolean flag in a preferences DataStore injected under a name, and serves it through
 * the FlagSource suspend setter and getter.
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
class DeliveryPerfectRateRepository @Inject constructor(
    @Named("DeliveryPerfectRate") private val dataStore: DataStore<Preferences>
) : FlagSource {
    private val perfectRateKey = booleanPreferencesKey("delivery_perfect_rate")


    /**
     * The edit call suspends until the new value is written, so a getFlag call made after setFlag
     * returns sees that value.
     */
    override suspend fun setFlag(isPerfect: Boolean) {
        dataStore.edit { settings ->
            settings[perfectRateKey] = isPerfect
        }
    }

    override suspend fun getFlag(): Boolean {
        // A null snapshot falls back to the same default as a missing key.
        val settings = dataStore.data.firstOrNull()
        return settings?.get(perfectRateKey) ?: true // Default to true when nothing is stored
    }
}
