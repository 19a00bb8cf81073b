/*
 * Keeps one Boolean show flag for the battery-save dialog in a dedicated preferences DataStore,
 * behind FlagDataSource. Reads return the stored value or null. Writes copy the current snapshot,
 * set the key on the copy and store the whole copy.
 */
package app.driver

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

@Singleton
class BatterySaveDialogStore @Inject constructor(
    @Named("BatterySaveModeDialogShowFlagDataStore")
    private val dataStore: DataStore<Preferences>,
) : FlagDataSource {

    companion object {
        private val showFlagKey = booleanPreferencesKey("battery_save_mode_dialog_show_flag")
    }

    override suspend fun getFlag(): Boolean? {
        val prefs = dataStore.data.firstOrNull()
        // Null either when the flag was never written or when the store emits no snapshot.
        return prefs?.get(showFlagKey)
    }

    override suspend fun setFlag(flag: Boolean) {
        // first() throws NoSuchElementException if the flow completes without emitting, unlike
        // firstOrNull in getFlag.
        val prefs = dataStore.data.first()
        val updatedPreferences = prefs.toMutablePreferences().apply { this[showFlagKey] = flag }

        // The transform ignores the data passed to it and returns the copy built from the snapshot
        // read above.
        dataStore.updateData { updatedPreferences }
    }
}
