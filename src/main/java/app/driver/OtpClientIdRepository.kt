/*
 * Uses a preferences DataStore as a map from client id to token, where each client id becomes its
 * own string key.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.firstOrNull

class OtpClientIdRepository @Inject constructor(
    @Named("OtpClientIdDataStore") private val dataStore: DataStore<Preferences>
) : RatingRemoteApi {
    override suspend fun fetchRating(clientId: String): Meta2DataResponse.OdokoClientId {
        val preferences = dataStore.data.firstOrNull()
        // A missing key or a missing snapshot gives an empty token instead of null.
        return Meta2DataResponse.OdokoClientId(clientId, preferences?.get(stringPreferencesKey(clientId)).orEmpty())
    }
    override suspend fun uploadRatings(otpClientIds: List<Meta2DataResponse.OdokoClientId>) {
        // All ids are written in one edit; if an id appears twice, its last token wins.
        dataStore.edit { preferences ->
            otpClientIds.forEach { preferences[stringPreferencesKey(it.clientId)] = it.token }
        }
    }
}
