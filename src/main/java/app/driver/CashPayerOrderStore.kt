/*
 * Stores one string under a fixed key in the shared "DriverPreference" DataStore, behind
 * SingleStringStore. loadString returns the stored value or null, and saveString overwrites it.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.firstOrNull

class CashPayerOrderStore @Inject constructor(
    @Named("DriverPreference")
    private val dataStore: DataStore<Preferences>,
) : SingleStringStore {

    private val orderIdKey: Preferences.Key<String> = stringPreferencesKey("cash_payer_order_info")

    override suspend fun loadString(): String? {
        val prefs = dataStore.data.firstOrNull()
        // Null when the key is absent or no snapshot is emitted.
        return prefs?.get(orderIdKey)
    }

    override suspend fun saveString(value: String) {
        // Replaces any earlier value. Other keys in the shared store stay as they are.
        dataStore.edit { it[orderIdKey] = value }
    }
}
