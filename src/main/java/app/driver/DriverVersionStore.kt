/*
 * Saves and reads integers under string keys in a Preferences DataStore, keeping each value as its
 * decimal string.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class DriverVersionStore @Inject constructor(
    @param:Named("DriverAndVersionMappingDataStore") private val dataStore: DataStore<Preferences>
) : IntValueStore {

    // Values are stored as strings and parsed back to Int on read
    override suspend fun getInt(key: String): Int? {
        // first() takes the current snapshot; an absent key gives null, and a stored string that
        // is not a number makes toInt throw.
        return stringPreferencesKey(key)
            .let { dataStore.data.first()[it] }
            ?.toInt()
    }

    override suspend fun putInt(key: String, value: Int) { 
        // For example, putInt("v", 42) stores the string "42" under key "v".
        dataStore.edit { it[stringPreferencesKey(key)] = value.toString() } 
    }
}
