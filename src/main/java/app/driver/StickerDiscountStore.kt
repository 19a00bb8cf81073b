/*
 * Caches one sticker commission discount record as a JSON string under a single key in its named
 * preferences DataStore. writeSession converts the response to its local form with the request
 * timestamp and encodes it, readSession decodes it back, and clearSession removes the key, after
 * which readSession returns null.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.garterio.global.driver.local.sticker.LocalStickerCommissionDiscountInfoDataResponse
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import javax.inject.Inject
import javax.inject.Named

internal class StickerDiscountStore @Inject constructor(
    @Named("StickerCommissionDiscountInfoPreference") private val preferenceStore: DataStore<Preferences>,
    @Named("DefaultSPDataStoreJson") private val json: Json
) : SessionCacheApi {

    /**
     * Each write replaces the previous entry, so only the latest response and its timestamp are
     * kept.
     */
    override suspend fun writeSession(data: UnreadTaskResponse, requestTimeStamp: Long) {
        preferenceStore.edit { preference ->
            preference[stringPreferencesKey(PREFERENCE_KEY_STICKER_COMMISSION_DISCOUNT_INFO_DATA)] = json.encodeToString<LocalStickerCommissionDiscountInfoDataResponse>(
                data.toLocalResponse(
                    cacheTime = requestTimeStamp
                )
            )
        }
    }

    override suspend fun readSession(): UnreadTaskResponse? {
        val dataPreferenceKey = preferenceStore.data.firstOrNull()?.get(stringPreferencesKey(PREFERENCE_KEY_STICKER_COMMISSION_DISCOUNT_INFO_DATA))

        // Null when the key is absent or the stored JSON is the literal null; malformed JSON is
        // not caught here, so the decode exception reaches the caller.
        return dataPreferenceKey?.let { jsonString ->
            val data = json.decodeFromString<LocalStickerCommissionDiscountInfoDataResponse?>(jsonString)
            data?.toStickerDiscountInfo()
        }
    }

    override suspend fun clearSession() {
        preferenceStore.edit { preference ->
            preference.remove(stringPreferencesKey(PREFERENCE_KEY_STICKER_COMMISSION_DISCOUNT_INFO_DATA))
        }
    }

    companion object {
        private const val PREFERENCE_KEY_STICKER_COMMISSION_DISCOUNT_INFO_DATA = "PREFERENCE_KEY_STICKER_COMMISSION_DISCOUNT_INFO_DATA"
    }
}
