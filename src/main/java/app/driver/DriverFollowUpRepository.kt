/*
 * Stores one follow-up timestamp per driver in a Preferences DataStore, with each driver under its
 * own Long key built from the driver id. Reads take a single snapshot of the store's data. Writes
 * and removals each run as their own edit transaction.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.firstOrNull

/**
 * Repository for managing sticker recommendation follow-up times with Jetpack DataStore.
 * Uses one key per driver, so each driver's follow-up time is stored independently.
 */
class DriverFollowUpRepository
    @Inject
    constructor(
        @Named("DriverSelectionDataStore")
        private val dataStore: DataStore<Preferences>,
    ) : DriverFollowUpSource {
        companion object

        // The key name is the fixed prefix followed by the raw id, so id "d7" maps to
        // "sticker_recommendation_d7" and different id strings never share a key.
        private fun getFollowUpKey(driverId: String) = longPreferencesKey("sticker_recommendation_$driverId")

        // This returns null both when the data flow yields no snapshot and when this driver has no
        // stored time.
        override suspend fun getFollowUpAt(driverId: String): Long? {
            val preferences = dataStore.data.firstOrNull()
            return preferences?.get(getFollowUpKey(driverId))
        }

        override suspend fun setFollowUpAt(driverId: String, followUpAtMs: Long) {
            dataStore.edit { preferences ->
                preferences[getFollowUpKey(driverId)] = followUpAtMs
            }
        }

        // Only this driver's key is dropped, and other drivers' times stay untouched; a later
        // getFollowUpAt for this id returns null.
        override suspend fun removeFollowUp(driverId: String) {
            dataStore.edit { preferences ->
                preferences.remove(getFollowUpKey(driverId))
            }
        }
    }
