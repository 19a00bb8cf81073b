package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.garterio.global.driver.common.enums.DeliveryMode
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull

/**
 * Mode is stored as the int value of DeliveryMode, so setMode and getMode agree only while those
 * values stay unique.
 */
@Singleton
class LocalDeliveryModeSource @Inject constructor(
    @Named("DeliveryPlusDataStore") private val dataStore: DataStore<Preferences>
) : DeliveryModeSource {

    private val modeKey = intPreferencesKey("delivery_mode")

    override suspend fun loadMode(): DeliveryMode? {
        val preferences = dataStore.data.firstOrNull()
        val modeValue = preferences?.get(modeKey)
        // No stored value, or one matching no entry (such as the -1 written by resetMode), yields
        // null.
        return DeliveryMode.entries.find { it.value == modeValue }
    }

    override suspend fun saveMode(mode: DeliveryMode) {
        val currentMode = loadMode()
        currentMode?.let {
            // Skips the write when the stored mode already equals the new one; a null current mode
            // always writes.
            if (mode == currentMode) return
        }
        dataStore.edit { preferences ->
            preferences[modeKey] = mode.value
        }
    }

    override suspend fun clearMode() {
        dataStore.edit { preferences ->
            preferences[modeKey] = -1
        }
    }
}
