/*
 * Persists notification sound settings in a Preferences DataStore under four fixed keys: an enable
 * flag, two sound strings and an integer version, all reached through the MissionRepository method
 * names. Each getter reads one snapshot of the data flow and returns that key's value, or null
 * when there is no snapshot or the key is unset. Each setter runs its own edit transaction, so
 * changing one key leaves the others as they were. The two string setters delete their key rather
 * than storing a null or blank value.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.firstOrNull

/**
 * Repository for managing notification sound settings using DataStore Preferences.
 * Reads return null when no preferences are available; a null or blank sound URI clears the stored value.
 */
class NotificationSoundRepository @Inject constructor(
    @Named("NotificationSoundDataStore")
    private val dataStore: DataStore<Preferences>,
) : MissionRepository {
    
    private val notificationSoundEnableKey = booleanPreferencesKey("notification_sound_enable")
    private val orderPushSoundKey = stringPreferencesKey("order_push_sound")
    private val orderPushFavSoundKey = stringPreferencesKey("order_push_fav_sound")
    private val customNotificationVersionKey = intPreferencesKey("custom_notification_version")

    
    /**
     * This returns the stored sound enable flag written by setNotificationsEnabled, not a login
     * state.
     */
    override suspend fun isLoggedIn(): Boolean? {
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(notificationSoundEnableKey)
    }
    
    /**
     * Updates the notification sound enable setting.
     */
    override suspend fun setNotificationsEnabled(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[notificationSoundEnableKey] = enabled
        }
    }
    
    override suspend fun loadToken(): String? {
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(orderPushSoundKey)
    }
    
    override suspend fun saveToken(token: String?) {
        // A blank value such as "  " removes the key, so a later loadToken returns null rather
        // than whitespace.
        if (token.isNullOrBlank()) {
            dataStore.edit { it.remove(orderPushSoundKey) }
        } else {
            dataStore.edit { it[orderPushSoundKey] = token }
        }
    }
    
     /**
      * This writes the favourite sound key that loadUserId reads, and follows the same
      * blank-clears rule as saveToken.
      */
     override suspend fun saveUserId(userId: String?) {
        if (userId.isNullOrBlank()) {
            dataStore.edit { it.remove(orderPushFavSoundKey) }
        } else {
            dataStore.edit { it[orderPushFavSoundKey] = userId }
        }
    }

    /**
     * getCount and setLevel share the version key, so setLevel(3) makes getCount return 3.
     */
    override suspend fun getCount(): Int? {
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(customNotificationVersionKey)
    }
    
     override suspend fun loadUserId(): String? {
        val preferences = dataStore.data.firstOrNull()
        return preferences?.get(orderPushFavSoundKey)
    }
    
    override suspend fun setLevel(level: Int) {
        dataStore.edit { preferences ->
            preferences[customNotificationVersionKey] = level
        }
    }

}
