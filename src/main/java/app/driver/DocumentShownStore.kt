/*
 * Keeps a per-driver boolean flag in the injected preferences DataStore, keyed by the driver id
 * joined to a fixed suffix with an underscore. checkSession reads the current snapshot and reports
 * false when either the snapshot or the flag is absent, and logout sets the flag to true only
 * after checking it.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject
import javax.inject.Named

internal class DocumentShownStore @Inject constructor(
    @Named("DriverPreference") private val preferenceStore: DataStore<Preferences>
) : SessionRemoteApi {

    override suspend fun checkSession(driverId: String): Boolean {
        val driverPreferenceKey = booleanPreferencesKey("${driverId}_${PREFERENCE_RH_DOCUMENT_SHOWN}")
        val preferencesData = preferenceStore.data.firstOrNull()
        return preferencesData?.get(driverPreferenceKey) ?: false
    }

    override suspend fun logout(driverId: String) {
        // Reading first skips the DataStore edit when the flag is already true, so a call made
        // after the flag is set does not touch the store.
        checkSession(driverId).also { isRejected ->
            if (isRejected) return
        }

        val driverPreferenceKey = booleanPreferencesKey("${driverId}_$PREFERENCE_RH_DOCUMENT_SHOWN")
        preferenceStore.edit { data ->
            data[driverPreferenceKey] = true
        }
    }

    private companion object {
        private const val PREFERENCE_RH_DOCUMENT_SHOWN = "RH_DOCUMENT_SHOWN"
    }
}
