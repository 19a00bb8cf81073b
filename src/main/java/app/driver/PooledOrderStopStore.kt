/*
 * Remembers the current stop for an order by storing a one-entry JSON object, mapping order UUID
 * to stop ID, as a string under one preferences key; getStopId parses it back.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import org.json.JSONObject
import javax.inject.Named

class PooledOrderStopStore @Inject constructor(
    @param:Named("PooledOrderStopDataStore")
    private val stopStore: DataStore<Preferences>,
) : OrderService {

    private val currentStopIdKey = stringPreferencesKey("saved_current_stop_id")

    override suspend fun saveCurrentStop(orderUuid: String, stopId: String) {
        stopStore.edit { preferences ->
            val json = JSONObject().apply { put(orderUuid, stopId) }.toString()
            preferences[currentStopIdKey] = json
        }
    }

    /**
     * Returns null when nothing has been saved yet or when the order is absent from the stored
     * entry.
     */
    override suspend fun getStopId(orderUuid: String): String? {
        val state = stopStore.data.firstOrNull()
        val json = state?.get(currentStopIdKey) ?: return null
        val stops = JSONObject(json)
        // The has check makes an order missing from the stored object return null.
        return if (stops.has(orderUuid)) stops.optString(orderUuid) else null
    }
}
