/*
 * Keeps one Long timestamp in its own preferences DataStore, behind TimestampStore. Reads take the
 * first emitted snapshot, and writes replace the value through an atomic edit.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.firstOrNull

@Singleton
class AppRatingTimeStore @Inject constructor(
    @Named("AppRatingSystemTimeDataStore")
    private val dataStore: DataStore<Preferences>,
) : TimestampStore {

    private val timeKey: Preferences.Key<Long> = longPreferencesKey("app_rating_system_time")

    override suspend fun getTimestamp(): Long? {
        val prefs = dataStore.data.firstOrNull()
        // Null only when the store emits no snapshot. A snapshot without the key yields 0L, so an
        // unset timestamp looks the same as a stored zero.
        return prefs?.let { it[timeKey] ?: 0L }
    }

    override suspend fun setTimestamp(timestamp: Long) {
        dataStore.edit { it[timeKey] = timestamp }
    }
}
